/*
 * Builds, on first use, the list of default wallpaper resource IDs and their 230x118 thumbnails,
 * taking the image lists from the com.talrarex.wallpaperservice package when it provides them and
 * otherwise from this app's mipmaps. Slot 0 holds the subject default, picked from the
 * Settings.System subject type and a customer-code property, and mDefaultIsLocal records whether
 * its ID belongs to this app; slotResources uses that flag so each ID is decoded from the package
 * it came from. resetDefWallPaper re-picks slot 0 and its thumbnail, and setWallpaper decodes an
 * ID and passes the bitmap to WallpaperManager. The array getters return the internal arrays, not
 * copies.
 */
package com.talrarex.jyjsetting.generalsetting.common.utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemProperties;
import android.provider.Settings;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.utils.SystemPropertiesUtil;
import com.talrarex.jyjsetting.generalsetting.common.constant.Constant;

import java.io.IOException;

public class WallpaperUtils {

    private final static String WALLPAPER_DEFAULT_ARRAY_NAME = "default_background_array";
    private final static String WALLPAPER_SUBJECT_ARRAY_NAME = "subject_default_background";
    private final static String WALLPAPER_PACKAGES="com.talrarex.wallpaperservice";
    private final static int THUMB_DRAWABLE_WIDTH = 230;
    private final static int THUMB_DRAWABLE_HEIGHT = 118;

    private static WallpaperUtils mInstance = null;

    private WallpaperManager mWpm;
    private int[] mWallpaperThumbIDs = new int[] {
            R.mipmap.thumbnail_background0,
            R.mipmap.thumbnail_background1,
            R.mipmap.thumbnail_background2,
            R.mipmap.thumbnail_background3,
            R.mipmap.thumbnail_background4,
            R.mipmap.thumbnail_background5,
            R.mipmap.thumbnail_background6,
            R.mipmap.thumbnail_background7,
            R.mipmap.thumbnail_background8,
            R.mipmap.thumbnail_background9,
    };

    /**
     * Replaced as a whole when the wallpaper package has a non-empty default_background_array,
     * after which these IDs belong to that package, not this app.
     */
    private int[] mWallpaperOrigIDs = new int[] {
            R.mipmap.background_default_0,
            R.mipmap.background_default_1,
            R.mipmap.background_default_2,
            R.mipmap.background_default_3,
            R.mipmap.background_default_4,
            R.mipmap.background_default_5,
            R.mipmap.background_default_6,
            R.mipmap.background_default_7,
            R.mipmap.background_default_8,
            R.mipmap.background_default_9,
    };

    /**
     * One bitmap per entry of mWallpaperOrigIDs; an entry stays null when its resource is not
     * found.
     */
    private Bitmap[] mWallpaperThumbs = null;

    private Resources mWallpaperResources = null;

    /**
     * True when slot 0 holds an ID from this app rather than from mWallpaperResources.
     */
    private boolean mDefaultIsLocal = false;

    private WallpaperUtils() {
        int[] subjectIds = null;
        try {
            // Reading another package's resources needs its context; if the package is not
            // installed, NameNotFoundException leaves mWpm and mWallpaperResources null and the
            // built-in arrays stay in use.
            Context context = SystemApplication.applicationContext.createPackageContext(WALLPAPER_PACKAGES, Context.CONTEXT_INCLUDE_CODE
                    | Context.CONTEXT_IGNORE_SECURITY);
            mWpm = (WallpaperManager) context.getSystemService(Context.WALLPAPER_SERVICE);
            mWallpaperResources = context.getResources();
            int[] defBackgrounds = fromArrayName2Ids(mWallpaperResources,WALLPAPER_DEFAULT_ARRAY_NAME);
            if(defBackgrounds != null && defBackgrounds.length > 0)mWallpaperOrigIDs = defBackgrounds;
            int[] sujectBackgrounds = fromArrayName2Ids(mWallpaperResources,WALLPAPER_SUBJECT_ARRAY_NAME);
            if(sujectBackgrounds != null && sujectBackgrounds.length > 0)
                subjectIds = sujectBackgrounds;
            // With neither array found, the local ID list is still in use, so the package
            // resources are dropped and the fallback below switches to this app's.
            if(sujectBackgrounds == null && defBackgrounds == null)
                mWallpaperResources = null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Defaults to 0 (transparent glass) when the setting is absent.
        int code = Settings.System.getInt(SystemApplication.applicationContext.getContentResolver(), Constant.SUBJECT_TYPE,Constant.SUBJECT_TYPE_TRANSPARENT_GLASS);
        // The subject array is indexed by the code: code 2 with a three-entry array picks
        // subjectIds[2], decoded later from the package since mDefaultIsLocal stays false. Only
        // when that array is missing or too short do the local branches apply, and a code outside
        // 0 to 2 leaves slot 0 unchanged.
        if(subjectIds != null && subjectIds.length > code){
            mWallpaperOrigIDs[0] = subjectIds[code];
        }else if(code == Constant.SUBJECT_TYPE_TRANSPARENT_GLASS){
            mWallpaperThumbIDs[0] = R.mipmap.thumbnail_background0;
            mWallpaperOrigIDs[0] = R.mipmap.background_default_0;
            mDefaultIsLocal = true;
        }else if(Constant.SUBJECT_TYPE_LINEAR_FLAT == code){
            mWallpaperThumbIDs[0] = R.mipmap.thumbnail_background0;
            mWallpaperOrigIDs[0] = R.mipmap.background_default_0;
            mDefaultIsLocal = true;
        }else if(Constant.SUBJECT_TYPE_BUSINESS == code){
            mWallpaperThumbIDs[0] = R.mipmap.bg_freehan_subject;
            mWallpaperOrigIDs[0] = R.mipmap.bg_freehan_subject;
            mDefaultIsLocal = true;
        }

        // Checked last, so when the customer code is DFZY this choice overrides any slot 0 set
        // above.
        if("DFZY".equals(SystemPropertiesUtil.get("ro.product.customer.code", "")))
        {
            mWallpaperThumbIDs[0] = R.mipmap.thumbnail_background_dfzy;
            mWallpaperOrigIDs[0] = R.mipmap.background_default_dfzy;
            mDefaultIsLocal = true;
        }


        if (null == mWallpaperResources) {
            mWallpaperResources = SystemApplication.applicationContext.getResources();
        }
        // Slot 0 is decoded from this app when local and every other slot from
        // mWallpaperResources, e.g. with package arrays and the DFZY override slot 0 is local
        // while slots 1 and up come from the package.
        if (null != mWallpaperResources) {
            mWallpaperThumbs  = new Bitmap[mWallpaperOrigIDs.length];
            for (int i = 0; i < mWallpaperOrigIDs.length; i++) {
                try {
                    // zoomDrawable casts to BitmapDrawable, so each listed resource must be a
                    // bitmap image.
                    Drawable drawable = slotResources(i == 0 && mDefaultIsLocal).getDrawable(mWallpaperOrigIDs[i]);
                    mWallpaperThumbs[i] = zoomDrawable(drawable, THUMB_DRAWABLE_WIDTH, THUMB_DRAWABLE_HEIGHT);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    public boolean resetDefWallPaper(){
        if(WallpaperUtils.getInstance() == null)return false;
        // Unlike the constructor, a missing setting falls back to persist.sys.defsubject, else 1,
        // and neither the subject array nor the DFZY override is consulted, so code 1 always puts
        // background_default_0 in slot 0.
        int defaultCode = Settings.System.getInt(SystemApplication.applicationContext.getContentResolver(), Constant.SUBJECT_TYPE,SystemProperties.getInt("persist.sys.defsubject",Constant.SUBJECT_TYPE_LINEAR_FLAT));
        // A code outside 0 to 2 keeps the current slot 0 ID and mDefaultIsLocal.
        if(defaultCode == Constant.SUBJECT_TYPE_TRANSPARENT_GLASS){
            mWallpaperThumbIDs[0] = R.mipmap.thumbnail_background0;
            mWallpaperOrigIDs[0] = R.mipmap.background_default_0;
            mDefaultIsLocal = true;
        }else if(Constant.SUBJECT_TYPE_LINEAR_FLAT == defaultCode){
            mWallpaperThumbIDs[0] = R.mipmap.thumbnail_background0;
            mWallpaperOrigIDs[0] = R.mipmap.background_default_0;
            mDefaultIsLocal = true;
        }else if(Constant.SUBJECT_TYPE_BUSINESS == defaultCode){
            mWallpaperThumbIDs[0] = R.mipmap.bg_freehan_subject;
            mWallpaperOrigIDs[0] = R.mipmap.bg_freehan_subject;
            mDefaultIsLocal = true;
        }
        try {
            // Only thumbnail 0 is rebuilt; WallpaperItemBean's built-in constructor calls this
            // method, so each such item created rebuilds it once.
            Drawable drawable = slotResources(mDefaultIsLocal).getDrawable(mWallpaperOrigIDs[0]);
            mWallpaperThumbs[0] = zoomDrawable(drawable, THUMB_DRAWABLE_WIDTH, THUMB_DRAWABLE_HEIGHT);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }



    /**
     * The first call runs all of the constructor's package and settings lookups; later calls
     * return the same object.
     */
    public static WallpaperUtils getInstance() {
        if (mInstance == null) {
            synchronized (WallpaperUtils.class) {
                mInstance = new WallpaperUtils();
            }
        }
        return mInstance;
    }

    public int[] getWallpaperOrigIDs() {
        return mWallpaperOrigIDs;
    }

    /**
     * Out-of-range codes, including -1 for custom items, give 0 instead of throwing.
     */
    public int getWallpaperOrigID(int code) {
        if(code > -1 && code < mWallpaperOrigIDs.length)
            return mWallpaperOrigIDs[code];
        return 0;
    }

    public Bitmap[] getWallpaperThumbs() {
        return mWallpaperThumbs;
    }

    /**
     * Same range rule, giving null; a slot whose decode failed also gives null.
     */
    public Bitmap getWallpaperThumb(int code) {
        if(code > -1 && code < mWallpaperThumbs.length)
            return mWallpaperThumbs[code];
        return null;
    }

    /**
     * Stretches to exactly w by h without keeping the aspect ratio, and filter false scales
     * without bilinear smoothing.
     */
    public static Bitmap zoomDrawable(Drawable drawable, int w, int h) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return Bitmap.createScaledBitmap(bitmap, w, h, false);
    }

    public void setWallpaper(int resId) {
        // mWpm is null when the wallpaper package context could not be made; this app's
        // WallpaperManager is used then.
        if(mWpm == null)
            mWpm = (WallpaperManager) SystemApplication.applicationContext.getSystemService(Context.WALLPAPER_SERVICE);
        // resId is resolved against mWallpaperResources, or this app's resources for a local slot 0,
        // so it must come from the same package. An IOException is only printed.
        Drawable d = slotResources(mDefaultIsLocal && resId == mWallpaperOrigIDs[0]).getDrawable(resId);
        BitmapDrawable bd = (BitmapDrawable) d;
        try {
            mWpm.setBitmap(bd.getBitmap());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * This app's resources for a local slot 0, else the wallpaper package's.
     */
    private Resources slotResources(boolean localSlot) {
        return localSlot ? SystemApplication.applicationContext.getResources() : mWallpaperResources;
    }

    /**
     * Resolves a string-array of mipmap names in the wallpaper package into resource IDs in the
     * same order, e.g. two names give two IDs; returns null when the array is missing or empty.
     */
    private int[] fromArrayName2Ids(Resources wallpaperResource,String arrayName){
        int arrayID = wallpaperResource.getIdentifier(arrayName,"array",WALLPAPER_PACKAGES);
        if(arrayID <= 0)return null;
        String[] subjectImgs = wallpaperResource.getStringArray(arrayID);
        if(subjectImgs == null || subjectImgs.length <= 0)return null;
        int[] imgIds = new int[subjectImgs.length];
        for(int i = 0; i < subjectImgs.length; i++){
            // getIdentifier returns 0 for a name with no matching mipmap, so that entry holds 0
            // and decoding it later throws NotFoundException.
            imgIds[i] = wallpaperResource.getIdentifier(subjectImgs[i],"mipmap",WALLPAPER_PACKAGES);
        }
        return imgIds;
    }

}
