#!/bin/sh
# Configure task: meson setup of the build folder $B from the sources $S, with $meson_extra_flags
# (a command line: quotes and backslashes are the shell's). Configures an existing $B again.
set -e
eval "set -- $meson_extra_flags"
if [ -d "$B/meson-private" ]; then
	set -- --reconfigure "$@"
fi
exec meson setup "$@" "$B" "$S"
