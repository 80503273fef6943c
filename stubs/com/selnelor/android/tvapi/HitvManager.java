// Stand-in for the TV board's API (com.selnelor.android.tvapi), outside this project.
// No board GPIO exists here, so every pin reads high (1), i.e. nothing attached.
package com.selnelor.android.tvapi;

public class HitvManager {

    private static HitvManager sInstance;

    private final CusEx mCusEx = new CusEx();

    public static synchronized HitvManager getInstance() {
        if (sInstance == null) {
            sInstance = new HitvManager();
        }
        return sInstance;
    }

    public CusEx getCusEx() {
        return mCusEx;
    }

    public static class CusEx {
        public int cus_get_gpio_value(int gpio, int index) {
            return 1;
        }
    }
}
