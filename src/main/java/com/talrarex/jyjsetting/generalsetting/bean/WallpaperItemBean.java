/*
 * Represents one entry in a wallpaper list: a built-in wallpaper chosen by its slot in
 * WallpaperUtils, a custom image read from a file (imageCode -1), or an add placeholder. Built-in
 * entries take their original resource ID and thumbnail from WallpaperUtils, while a custom entry
 * decodes its file once and uses that bitmap as its thumbnail too. save() writes a custom entry's
 * scaled PNG and a copy of its source under files/medias, and delete() removes them. Only
 * imageCode, imageAbsolutePath and duplicatePath carry @Expose, and the nested deserializer
 * rebuilds an entry from those three fields alone.
 */
package com.talrarex.jyjsetting.generalsetting.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.utils.BitmapUtils;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.generalsetting.common.utils.WallpaperUtils;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.UUID;

public class WallpaperItemBean implements Serializable {
	
	private final static String TAG="WallpaperItemBean";
	private int thumbnailId;
	private int oriImageId;
	private boolean isAddItem;
	@Expose
	private String imageAbsolutePath = null;
	@Expose
	private int imageCode;
	private Bitmap customImageBitmap;
	private Bitmap mThumbBitmap;

	@Expose
	private String duplicatePath;

	public WallpaperItemBean(int imageCode){
		this.imageCode = imageCode;
		// Any code other than -1 is a built-in slot; an out-of-range code gets oriImageId 0 and a
		// null thumbnail from WallpaperUtils' range checks.
		if(imageCode != -1) {
			oriImageId = WallpaperUtils.getInstance().getWallpaperOrigID(imageCode);
			mThumbBitmap = WallpaperUtils.getInstance().getWallpaperThumb(imageCode);
			// This runs after the thumbnail is read, so it rebuilds slot 0 for later lookups, not
			// for the bitmap already held here.
			WallpaperUtils.getInstance().resetDefWallPaper();
		}else {
			thumbnailId = -1;
			mThumbBitmap = null;
		}
		isAddItem = false;
	}
	public WallpaperItemBean(String imagePath){
		this.imageCode = -1;
		isAddItem = false;
		thumbnailId = -1;
		// Requested at 230x118, the same size as the built-in thumbnails; this bitmap is what
		// save() later writes as the scaled PNG.
		customImageBitmap = BitmapUtils.decodeSampledBitmapFromFile(imagePath,230,118);
		imageAbsolutePath = imagePath;
		mThumbBitmap = customImageBitmap;
	}
	/**
	 * imageCode is -1, so the placeholder never matches the current built-in code.
	 */
	public WallpaperItemBean(boolean isAddItem){
		this.imageCode = -1;
		// The resource ID names the selector drawable while mThumbBitmap holds the plain add
		// background; both paths stay null, so save() and delete() do nothing for a placeholder.
		thumbnailId = R.drawable.theme_add_item_selector;
		mThumbBitmap = BitmapFactory.decodeResource(SystemApplication.applicationContext.getResources(),R.mipmap.theme_image_add_background_normal);
		this.isAddItem = isAddItem;
	}
	public void save(){
		if(customImageBitmap == null)return;
		// Each call makes two fresh UUID names, e.g. files/medias/<uuid>.png for the scaled image
		// and files/medias/<uuid>origin.png for the source copy.
		String fileName = SystemApplication.applicationContext.getFilesDir()+"/medias"+ File.separator + UUID.randomUUID().toString() + ".png";
		String originFileName = SystemApplication.applicationContext.getFilesDir()+"/medias"+ File.separator + UUID.randomUUID().toString() + "origin.png";
		// A non-null duplicatePath means the item was already saved or restored from JSON, so
		// nothing is written again.
		if(duplicatePath == null){
			LogUtils.d(TAG,"save: "+fileName);
			try {
				BitmapUtils.saveBitmapToFile(customImageBitmap,fileName);
				// When the copy fails, imageAbsolutePath keeps naming the source file, which
				// delete() then leaves in place.
				boolean saveSuccess = BitmapUtils.copyFile(imageAbsolutePath,originFileName);
				LogUtils.d(TAG,"saveSuccess: "+saveSuccess);
				if(saveSuccess){
					imageAbsolutePath = originFileName;
				}
				// This is set only when saving did not throw, so a later call can try again.
				duplicatePath = fileName;
			} catch (Exception e) {
				// The failure is only printed; no exception reaches the caller.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Removes the scaled copy and the file imageAbsolutePath names when it lies under files/medias.
	 * An item that was never saved is left alone.
	 */
	public void delete(){
		if(duplicatePath == null)return;
		File file = new File(duplicatePath);
		if(file.exists()){
			boolean deleteSuccess = file.delete();
			LogUtils.d(TAG,"delete: "+deleteSuccess);
		}
		File origin = new File(imageAbsolutePath);
		// The prefix check limits deletion to files under files/medias, so a picked source path
		// kept after a failed copy is not removed.
		if(origin.exists() && imageAbsolutePath.startsWith(SystemApplication.applicationContext.getFilesDir()+"/medias")){
			boolean deleteSuccess = origin.delete();
			LogUtils.d(TAG,"Origindelete: "+deleteSuccess);
		}
	}
	public int getOriImageId() {
		return oriImageId;
	}

	public void setOriImageId(int oriImageId) {
		this.oriImageId = oriImageId;
	}

	public int getThumbnailImageId() {
		return thumbnailId;
	}

	public void setThumbnailImageId(int thumbnailId) {
		this.thumbnailId = thumbnailId;
	}

	public boolean isAddItem() {
		return isAddItem;
	}

	public void setAddItem(boolean addItem) {
		isAddItem = addItem;
	}

	public String getImageAbsolutePath() {
		return imageAbsolutePath;
	}

	public void setImageAbsolutePath(String imageAbsolutePath) {
		this.imageAbsolutePath = imageAbsolutePath;
	}

	public int getImageCode() {
		return imageCode;
	}

	public void setImageCode(int imageCode) {
		this.imageCode = imageCode;
	}

	public Bitmap getCustomImageBitmap() {
		return customImageBitmap;
	}

	public Bitmap getThumbBitmap() {
		return mThumbBitmap;
	}

	/**
	 * The thumbnail follows the custom bitmap, so after this call both getters return the same
	 * object.
	 */
	public void setCustomImageBitmap(Bitmap customImageBitmap) {
		this.customImageBitmap = customImageBitmap;
		this.mThumbBitmap = customImageBitmap;
	}

	public String getDuplicatePath() {
		return duplicatePath;
	}

	public void setDuplicatePath(String duplicatePath) {
		this.duplicatePath = duplicatePath;
	}
	public static class WallPaperItemDeserializer implements JsonDeserializer<WallpaperItemBean>{

		@Override
		public WallpaperItemBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			JsonObject object = json.getAsJsonObject();
			// imageCode is required: when it is absent, get returns null and getAsInt fails.
			int imageCode = object.get("imageCode").getAsInt();
			// Built-in entries take their ID and thumbnail from WallpaperUtils as it is now, so a
			// stored index maps to whatever that slot currently holds.
			WallpaperItemBean wallpaperItemBean = new WallpaperItemBean(imageCode);
			if(imageCode == -1) {
				// The scaled PNG is decoded into both bitmap fields, and with duplicatePath set a
				// later save() writes nothing new.
				if(object.get("duplicatePath") != null) {
					String duplicatePath = object.get("duplicatePath").getAsString();
					wallpaperItemBean.setDuplicatePath(duplicatePath);
					wallpaperItemBean.setCustomImageBitmap(BitmapUtils.decodeSampledBitmapFromFile(duplicatePath, 230, 118));
				}
				// Restoring the origin path lets delete() remove the copied source as well.
				if(object.get("imageAbsolutePath") != null){
					wallpaperItemBean.setImageAbsolutePath(object.get("imageAbsolutePath").getAsString());
				}
			}
			return wallpaperItemBean;
		}
	}
}
