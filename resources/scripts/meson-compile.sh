#!/bin/sh
# Compile task: builds the configured folder $B.
exec meson compile -C "$B"
