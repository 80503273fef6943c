/*
 * Bridges the settings screens to an OTA service and a middleware AIDL interface for system
 * upgrades, turning their replies and callbacks into EventBus events. The constructor reads the
 * current mode name, registers mOTAListener and fetches the parse, download, check and update
 * handles; each later OTA method fetches a handle again if it is still null, then passes
 * currentModeName to it. The listener chains steps itself: message 7 triggers startCheck and
 * message 103 triggers startUpdate. Local upgrades need checkLocalUpdateFile first, because it
 * sets upgradeFilePath, which startLocalUpgrade then reads. Server choices are kept in preferences
 * through SPUtil and pushed to the content provider and the middleware.
 */
package com.talrarex.jyjsetting.systemsetting.model;

import android.content.Context;
import android.os.Environment;
import android.os.RemoteException;
import android.os.storage.StorageManager;

import com.jaldeza.ota.api.ICheck;
import com.jaldeza.ota.api.IDownload;
import com.jaldeza.ota.api.IOTAServer;
import com.jaldeza.ota.api.IParse;
import com.jaldeza.ota.api.IUpdate;
import com.jaldeza.ota.api.LParams;
import com.jaldeza.ota.api.OTAListener;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.event.OtaMsgEvent;
import com.talrarex.jyjsetting.common.event.UpdateItemEvent;
import com.talrarex.jyjsetting.common.provider.XBHContentProviderImpl;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.common.utils.RxSchedulersHelper;
import com.talrarex.jyjsetting.common.utils.SPUtil;
import com.talrarex.jyjsetting.systemsetting.common.listener.ICheckLocalUpdateFileListener;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

import xbh.platform.middleware.IUpgradeStatusListener;

/**
 * 系统升级数据源实现
 */

public class OtaUpdateDataSourceImpl implements OtaUpdateDataSource {
    private static final String TAG = "OtaUpdateDataSourceImpl";

    private static final String UPDATE_FILE_NAME = "update.zip";

    /**
     * 升级类型
     */
    public final static int
            UPDATE_TYPE_MANUAL = 0x01,
            UPDATE_TYPE_PUSH = 0x02,
            UPDATE_TYPE_FRONT_FORCE = 0x03,
            UPDATE_TYPE_BACK_FORCE = 0x04;
    /**
     * 升级包文件类型
     */
    public final static int
            FILE_TYPE_FIRMWARE = 1,
            FILE_TYPE_SYSTEM_APP = 2,
            FILE_TYPE_DATA_APP = 3,
            FILE_TYPE_COMPONENT = 4;

    /**
     * These handles are static, so every instance shares them, and a newly constructed instance
     * overwrites them.
     */
    public static IParse parseManager; //在线解析模块
    public static IDownload downloadManager; //下载模块
    public static ICheck checkManager;  //升级包校验模块
    public static IUpdate updateManager; //升级模块
    public static IOTAServer otaServer; //升级服务器
    /**
     * Key passed to every OTA module call; it stays null if the middleware call in the constructor
     * fails.
     */
    private String currentModeName;
    private Context mContext;
    /**
     * Written by checkLocalUpdateFile for each mounted external volume it examines, and read later
     * by startLocalUpgrade; it is null until a mounted volume has been seen.
     */
    private String upgradeFilePath; //升级文件路径

    public OtaUpdateDataSourceImpl() {
        // The handles below are fetched only when a mode name was obtained, so a null mode name
        // leaves the listener unregistered and the handles for the methods to fetch on demand.
        mContext = SystemApplication.applicationContext;

        try {
            currentModeName = SystemApplication.mMiddleWareAidlInterface.getCurrentModeName();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }

        if (currentModeName != null) {
            // 获取升级管理器
            if (null != SystemApplication.mOTAManager) {
                try {
                    // mOTAListener is already set here, because Java runs field initializers
                    // before the constructor body.
                    SystemApplication.mOTAManager.registerOTAListener(mOTAListener);
                    parseManager = SystemApplication.mOTAManager.getParse(0);
                    downloadManager = SystemApplication.mOTAManager.getDownload(1);
                    checkManager = SystemApplication.mOTAManager.getCheck(2);
                    updateManager = SystemApplication.mOTAManager.getUpdate(3);
                    updateManager = SystemApplication.mOTAManager.getUpdate(3);
                    otaServer = SystemApplication.mOTAManager.getOTAServer(0x05);
                } catch (NullPointerException | RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Callback from the OTA service: some message IDs update the new-version flag (1, 4 and 307
     * set it; 6, 305 and 308 clear it), some forward param1 or param2 inside an OtaMsgEvent, and 7
     * and 103 move on to the check and update steps.
     */
    private OTAListener mOTAListener = new OTAListener.Stub() {
        @Override
        public void notifyMessage(int messageID, int param1, String param2, LParams params) {
            // Messages not listed in the switch are only logged here.
            LogUtils.d(TAG, "messageID:" + messageID + "|param1:" + param1 + "|param2:" + param2);
            // 未列出的消息不做处理
            switch (messageID) {
                case 1:
                    updateSystemHasNewVersionStatus(true);
                    break;
                case 2:
                    EventBus.getDefault().post(new OtaMsgEvent<>(5, param1));
                    break;
                case 4:
                    updateSystemHasNewVersionStatus(true);
                    break;
                case 6:
                    EventBus.getDefault().post(new OtaMsgEvent<>(8, param2));
                    updateSystemHasNewVersionStatus(false);
                    break;
                case 7:
                    EventBus.getDefault().post(new OtaMsgEvent<>(6, param1));
                    startCheck();
                    break;
                case 102:
                    EventBus.getDefault().post(new OtaMsgEvent<>(8, param2));
                    break;
                case 103:
                    startUpdate();
                    break;
                case 206:
                    // Message 206 is handled like a failed or up-to-date check: event 7 is posted
                    // and the flag is cleared.
                    isNewestVersion();
                    break;
                case 305:
                    EventBus.getDefault().post(new OtaMsgEvent<>(4, param2));
                    updateSystemHasNewVersionStatus(false);
                    break;
                case 307:
                    EventBus.getDefault().post(new OtaMsgEvent<>(9));
                    updateSystemHasNewVersionStatus(true);
                    break;
                case 308:
                    updateSystemHasNewVersionStatus(false);
                    break;
                case 501:
                    LogUtils.d(TAG, "成功获取到了服务器列表: " + param2);
                    break;
                case 502:
                    LogUtils.d(TAG, "无法获取到服务器列表: " + param2);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 判断本地是否存在升级文件
     * 重点：Android判断挂载外接存储 (使用反射原理获取StorageManager对象, 再获取外接存储目录方法)
     */
    @Override
    public void checkLocalUpdateFile(ICheckLocalUpdateFileListener checkLocalUpdateFileListener) {
        // getVolumePaths and getVolumeState are looked up by reflection on the StorageManager
        // instance; a missing method or a null result ends up in the catch below.
        StorageManager storageManager = (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);
        try {
            Method getVolumePathsMethod = storageManager.getClass().getMethod("getVolumePaths");
            String[] storagePaths = (String[]) getVolumePathsMethod.invoke(storageManager);
            // A single path means only internal storage is present, so the listener is told right
            // away that no file exists.
            if (storagePaths.length <= 1) {
                checkLocalUpdateFileListener.isUpdateFileExist(false, "");
                return;
            }
            //从1开始目录才是外接存储, 0是内部存储
            for (int i = 1; i < storagePaths.length; i++) {
                Method getVolumeStateMethod = storageManager.getClass().getMethod("getVolumeState", String.class);
                //获取外接存储裸设备对应的状态
                String state = (String) getVolumeStateMethod.invoke(storageManager, storagePaths[i]);
                if (Environment.MEDIA_MOUNTED.equals(state)) {
                    //挂载成功, 说明有USB插入到盒子
                    upgradeFilePath = storagePaths[i] + File.separator + UPDATE_FILE_NAME;
                    File softwareFile = new File(upgradeFilePath);
                    LogUtils.d(TAG, "upgradeFilePath: " + upgradeFilePath);
                    if (softwareFile.exists()) {
                        LogUtils.d(TAG, "localUpdateFile exists !");
                        // The first mounted volume that holds update.zip wins; after a miss,
                        // upgradeFilePath keeps the last mounted candidate's path even though no
                        // file was found.
                        checkLocalUpdateFileListener.isUpdateFileExist(true, softwareFile.getName());
                        return;
                    } else {
                        LogUtils.d(TAG, storagePaths[i] + " : localUpdateFile isn't exist");
                    }
                } else {
                    LogUtils.d(TAG, "media unmounted");
                }
            }
            checkLocalUpdateFileListener.isUpdateFileExist(false, "");
        } catch (Exception e) {
            // On a reflection or listener failure the callback is answered with no update file.
            e.printStackTrace();
            checkLocalUpdateFileListener.isUpdateFileExist(false, "");
        }
    }

    /**
     * 开始本地升级, 监听处理升级状态前台回调
     */
    @Override
    public void startLocalUpgrade() {
        // Each status callback from the middleware is re-emitted as an OtaMsgEvent carrying
        // messageId and param1 (param2 is dropped), and the subscriber below posts it to EventBus;
        // the stream never completes.
        Observable.create((ObservableOnSubscribe<OtaMsgEvent>) emitter -> {
            try {
                IUpgradeStatusListener mIUpgradeStatusListener = new IUpgradeStatusListener.Stub() {
                    @Override
                    public void notifyMessage(int messageId, int param1, int param2) {
                        LogUtils.d("mIUpgradeStatusListener", "messageId = " + messageId + " param1 = " + param1);
                        OtaMsgEvent otaMsgEvent = new OtaMsgEvent<>(messageId);
                        otaMsgEvent.setParam(param1);
                        emitter.onNext(otaMsgEvent);
                    }
                };

                // If checkLocalUpdateFile never set upgradeFilePath, this throws on the null path
                // and the catch below emits event 3, the same event sent for a missing file.
                File softwareFile = new File(upgradeFilePath);
                if (softwareFile.exists()) {
                    // The status listener is registered before the upgrade starts, so messages
                    // sent as soon as the upgrade begins are delivered.
                    LogUtils.d(TAG, "startLocalUpgrade...");
                    // 监听升级状态
                    SystemApplication.mMiddleWareAidlInterface.registerUpgradeListener(mIUpgradeStatusListener);
                    // 升级文件
                    SystemApplication.mMiddleWareAidlInterface.startLocalUpgrade(upgradeFilePath);
                } else {
                    emitter.onNext(new OtaMsgEvent<>(3));
                }
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onNext(new OtaMsgEvent<>(3));
            }

        }).compose(RxSchedulersHelper.io_main())
                .subscribe(otaMsgEvent -> EventBus.getDefault().post(otaMsgEvent));
    }

    /**
     * OTA 升級检查以及升级接口
     */
    @Override
    public void requestFirmwareUpgrade(boolean isManual) {
        try {
            // 下载状态为1且为强制更新时返回最新版本状态; 否则仅非强制更新才进行升级解析
            if (downloadManager == null) {
                downloadManager = SystemApplication.mOTAManager.getDownload(1);
            }

            if (parseManager == null) {
                parseManager = SystemApplication.mOTAManager.getParse(0);
            }

            // When the download state is 1 and the update is not forced, nothing happens and no
            // event is posted.
            if (downloadManager.getDownloadState(currentModeName) == 1) {
                if (parseManager.getUpdateType(currentModeName) == UPDATE_TYPE_FRONT_FORCE ||
                        parseManager.getUpdateType(currentModeName) == UPDATE_TYPE_BACK_FORCE) {
                    isNewestVersion();
                }
            } else {
                // 升级解析，isManual 为是否手动调用升级
                if (parseManager.getUpdateType(currentModeName) == UPDATE_TYPE_FRONT_FORCE ||
                        parseManager.getUpdateType(currentModeName) == UPDATE_TYPE_BACK_FORCE) {
                    isNewestVersion();
                } else {
                    parseManager.startParse(isManual);
                }
            }
        } catch (NullPointerException | RemoteException e) {
            // A null OTA manager or handle, or a remote failure, is reported like an up-to-date
            // check.
            isNewestVersion();
            e.printStackTrace();
        }
    }

    /**
     * 升级异常状态/当前比较为最新版本
     */
    private void isNewestVersion() {
        // Event 7 goes out before the flag is cleared; the flag write posts its own
        // UpdateItemEvent.
        EventBus.getDefault().post(new OtaMsgEvent<>(7));
        updateSystemHasNewVersionStatus(false);
    }

    /**
     * 其他类型文件升级
     *
     * @param isManual : 未使用, 解析时固定传入 true
     */
    @Override
    public void requestComponentUpgrade(boolean isManual) {
        // The parser always receives FILE_TYPE_COMPONENT and true, whatever isManual holds.
        try {
            if (downloadManager == null) {
                downloadManager = SystemApplication.mOTAManager.getDownload(1);
            }

            // 下载状态不为1时开始解析组件升级
            if (downloadManager.getDownloadState(currentModeName) != 1) {
                if (parseManager == null) {
                    parseManager = SystemApplication.mOTAManager.getParse(0);
                }

                parseManager.startParses(currentModeName, FILE_TYPE_COMPONENT, true);
            }
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否有更新
     */
    @Override
    public boolean hasNewVersion() {
        // If the query fails the result stays false, and that false is still stored, so a failed
        // query clears the saved new-version flag.
        boolean hasNew = false;
        try {
            hasNew = parseManager.hasNewVersion(currentModeName);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }

        updateSystemHasNewVersionStatus(hasNew);
        return hasNew;
    }

    /**
     * 获取更新日志
     */
    @Override
    public String getNewDescribe() {
        // The resource text is returned only when the remote call throws; a null returned by
        // getDescribe is passed through.
        String newDescribe = mContext.getString(R.string.system_ota_no_content);

        try {
            newDescribe = parseManager.getDescribe(currentModeName);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return newDescribe;
    }

    /**
     * 开始下载更新
     */
    @Override
    public void startDownload() {
        try {
            if (downloadManager == null) {
                downloadManager = SystemApplication.mOTAManager.getDownload(1);
            }

            // A download state of 1 makes this a no-op, so repeated taps do not start another
            // download.
            if (downloadManager.getDownloadState(currentModeName) == 1) {
                return;
            }

            LogUtils.d(TAG, "updateDownloadButton...");
            downloadManager.startDownload(currentModeName);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停下载
     */
    @Override
    public void pauseDownload() {
        // Pause, resume and stop pass no state check and go straight to the download module for
        // the current mode.
        try {
            if (downloadManager == null) {
                downloadManager = SystemApplication.mOTAManager.getDownload(1);
            }

            downloadManager.pauseDownload(currentModeName);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 继续下载
     */
    @Override
    public void resumeDownload() {
        try {
            if (downloadManager == null) {
                downloadManager = SystemApplication.mOTAManager.getDownload(1);
            }

            downloadManager.resumeDownload(currentModeName);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止下载
     */
    @Override
    public void stopDownload() {
        try {
            if (downloadManager == null) {
                downloadManager = SystemApplication.mOTAManager.getDownload(1);
            }

            downloadManager.stopDownload(currentModeName);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查到本地文件进行升级校验
     */
    @Override
    public void startCheck() {
        try {
            if (checkManager == null) {
                checkManager = SystemApplication.mOTAManager.getCheck(2);
            }

            // Also reached from the listener on message 7, after the OTA service reports that
            // step.
            checkManager.startCheck(currentModeName);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始升级
     */
    @Override
    public void startUpdate() {
        try {
            if (updateManager == null) {
                updateManager = SystemApplication.mOTAManager.getUpdate(3);
            }

            // Also reached from the listener on message 103.
            updateManager.startUpdate(currentModeName);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询构建时间但不使用其结果, 始终返回未知错误文案
     */
    @Override
    public String getCurrentModeName() {
        try {
            SystemApplication.mMiddleWareAidlInterface.getCurrentBuildTime();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }

        return mContext.getString(R.string.system_ota_unknown_error);
    }

    /**
     * 获取OTA预设服务器地址
     */
    @Override
    public String getOtaServer() {
        // The default "CHINESE" is one of the keys setOtaServer understands, so an unset
        // preference maps to the second fixed server.
        return (String) SPUtil.get(mContext, "ota_server_config", "CHINESE");
    }

    /**
     * 获取自定义OTA服务器地址
     */
    @Override
    public String getCustomOtaServer() {
        return (String) SPUtil.get(mContext, "OTA_CUSTOM_ADDR", "");
    }

    /**
     * 设置OTA服务器地址
     */
    @Override
    public void setOtaServer(String serverAddress) {
        // The chosen key is saved before the address is resolved, so it is already stored if the
        // lines below throw.
        SPUtil.put(mContext, "ota_server_config", serverAddress);

        String address = "";
        String fixedOTAServerList = XBHContentProviderImpl.getFixedOTAServerList(mContext);
        // The fixed list is split on "_" and read by position: NORTH_AMERICA takes index 0,
        // CHINESE index 1, GERMANY index 2; for "a_b_c" with "GERMANY" the address is "c". A list
        // with fewer segments throws here without a catch.
        String[] servers = fixedOTAServerList.split("_");
        switch (serverAddress) {
            case "CHINESE":
                address = servers[1];
                break;
            case "GERMANY":
                address = servers[2];
                break;
            case "NORTH_AMERICA":
                address = servers[0];
                break;
            case "OTA_CUSTOM":
                address = (String) SPUtil.get(mContext, "OTA_CUSTOM_ADDR", "");
                break;
            // An unrecognised key leaves the address empty, and that empty address is still
            // written to the provider and the middleware.
            default:
                break;
        }

        XBHContentProviderImpl.setOTAServerCustomAddress(mContext, address);
        try {
            SystemApplication.mMiddleWareAidlInterface.setOTAServerAddress(address);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 单独操作是为了使得跟新项显示新版本
     */
    @Override
    public void updateSystemHasNewVersionStatus(boolean isHasNew) {
        // The flag is written before the event is posted, so a subscriber that reads the
        // preference when refreshing the "system_systemUpdate" item sees the new value.
        SPUtil.put(mContext, "ota_update_is_has_new_flag", isHasNew);
        UpdateItemEvent<String> event = new UpdateItemEvent<>("system_systemUpdate");
        EventBus.getDefault().post(event);
    }

    @Override
    public void unRegisterOtaListener() {
        // Must be given the same mOTAListener instance the constructor registered; nothing is
        // unregistered when the OTA manager is null.
        if (null != SystemApplication.mOTAManager) {
            try {
                SystemApplication.mOTAManager.unregisterOTAListener(mOTAListener);
            } catch (NullPointerException | RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
