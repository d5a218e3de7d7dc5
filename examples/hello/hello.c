#include <stdio.h>

int main(void)
{
	printf("Hello from a Meson package\n");
	return 0;
}
