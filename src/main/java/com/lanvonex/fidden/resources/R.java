package com.lanvonex.fidden.resources;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int zeus_file_paths = 0x7f100000;

        private xml() {
        }
    }
}
