package com.jaldara.sdk.demo2;


public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int mzw_product_list=0x7f060002;
        public static final int mzw_test_logout=0x7f060001;
        public static final int mzw_test_username=0x7f060000;
    }
    public static final class layout {
        public static final int mzw_testpay=0x7f030000;
    }
    public static final class raw {
        public static final int olsdk_core=0x7f040000;
    }
    public static final class string {
        public static final int mzw_app_name=0x7f050000;
        public static final int mzw_test_name=0x7f050001;
    }
}
