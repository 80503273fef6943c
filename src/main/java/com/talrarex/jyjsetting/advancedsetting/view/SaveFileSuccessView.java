/*
 * A small popup shown after a file is saved: it appears at a position read from dimension
 * resources and removes itself 3000 ms after each show. Its button opens an external file manager
 * activity at the saved directory, creating that directory first if it is missing. setFilePath
 * must be called before the button is used, since a null path makes new File throw
 * NullPointerException. startFileManagerByPath is static so other callers can open the file
 * manager without this view.
 */
package com.talrarex.jyjsetting.advancedsetting.view;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;

import java.io.File;

public class SaveFileSuccessView extends BaseView implements View.OnClickListener {

  private Button btnSeeFile;
  private String filePath;

  // 指定保存文件后默认的弹窗位置
  public static final int SUCCESS_DEFAULT_X = (int) SystemApplication.applicationContext
      .getResources().getDimension(R.dimen.x10);
  public static final int SUCCESS_DEFAULT_Y = (int) SystemApplication.applicationContext
      .getResources().getDimension(R.dimen.y942);
  /**
   * 移除小窗的延迟时间
   */
  private static final int REMOVE_DELAYED = 3000;

  /**
   * 文件管理跳转Action
   */
  private static final String JYJ_FILEMANAGER_PACKAGE_NAME = "com.talrarex.filemanager";
  private static final String JYJ_FILEMANAGER_MAIN_CLASS = "com.talrarex.filemanager.ui" +
      ".view.PagesMainActivity";
  private static final String EXTRA_DIR_PATH = "directory_path";
  private static final String ACTITON_FROM_NOTE = "action_from_note";
  private static final String PARAM_BUNDLE = "param_bundle";

  public static final String KEY_X_LOCATION = "xLocation";
  public static final String KEY_Y_LOCATION = "yLocation";

  public SaveFileSuccessView(Context context) {
    super(context);
  }

  @Override
  protected void initView(View view) {
    btnSeeFile = (Button) view.findViewById(R.id.btn_see);
    btnSeeFile.setOnClickListener(this);
  }

  @Override
  protected Point setDefaultPosition() {
    Point point = new Point();
    point.x = SUCCESS_DEFAULT_X;
    point.y = SUCCESS_DEFAULT_Y;
    return point;
  }

  @Override
  public void show(int x, int y) {
    super.show(x, y);
    // 移除弹窗
    btnSeeFile.postDelayed(this::remove, REMOVE_DELAYED);
  }

  @SuppressLint("WrongConstant")
  @Override
  public void onClick(View v) {
    if (v == btnSeeFile) {
      File pathFile = new File(filePath);
      if (!pathFile.exists()) {
        // The directory is created so the file manager has an existing path to open; mkdirs'
        // result is not checked.
        pathFile.mkdirs();
      }
      startFileManagerByPath(mContext, filePath, false);
    }
  }

  /**
   * 跳转JYJ文件管理并指定打开路径
   */
  public static void startFileManagerByPath(Context context, String uri, boolean fromNote) {
    // A close broadcast is sent before the file manager starts, whether or not the file manager is
    // found.
    Intent broadcast = new Intent("com.talrarex.systemsetting.CLOSE_ACTION");
    context.sendBroadcast(broadcast);
    Intent intent = new Intent(Intent.ACTION_PICK);
    // NEW_TASK lets a context that is not an Activity, such as this view's, start the activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.setComponent(new ComponentName(JYJ_FILEMANAGER_PACKAGE_NAME,
        JYJ_FILEMANAGER_MAIN_CLASS));
    Bundle bundle = new Bundle();
    bundle.putString(EXTRA_DIR_PATH, uri);
    bundle.putBoolean(ACTITON_FROM_NOTE, fromNote);
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    // 获取屏幕尺寸
    DisplayMetrics dm = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(dm);
    int screenWidth = dm.widthPixels;//屏幕宽度
    int screenHight = dm.heightPixels;//屏幕高度
    // 弹窗位置
    int xLocation = screenWidth - 1001;
    int yLocation = screenHight - 736;
    bundle.putInt(KEY_X_LOCATION, xLocation);
    bundle.putInt(KEY_Y_LOCATION, yLocation);
    intent.putExtra(PARAM_BUNDLE, bundle);
    PackageManager pm = context.getPackageManager();
    ResolveInfo info = pm.resolveActivity(intent, 0);
    // Starting only when an activity resolves means a missing file manager makes the call do
    // nothing instead of throwing ActivityNotFoundException.
    if (info != null) {
      context.startActivity(intent);
    }
  }

  /**
   * 设置文件保存路径
   */
  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  @Override
  protected int setContentView() {
    return R.layout.layout_save_success;
  }
}
