#!/bin/sh
# Install task: installs the build of $B into the image folder $D.
DESTDIR="$D" meson install -C "$B"
