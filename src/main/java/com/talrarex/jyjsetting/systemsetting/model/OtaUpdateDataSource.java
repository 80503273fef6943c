package com.talrarex.jyjsetting.systemsetting.model;

import com.talrarex.jyjsetting.systemsetting.common.listener.ICheckLocalUpdateFileListener;

/**
 * 类说明: OTA升级模块的数据处理接口类
 * 定义了OTA升级系统所需要的数据接口
 */

public interface OtaUpdateDataSource {
    /**
     * 开始检查 ota 更新
     */
    void startCheck();

    /**
     * 注销 ota 的监听
     */
    void unRegisterOtaListener();

    /**
     * 是否有新版本
     * @return true 表示有新版本
     */
    boolean hasNewVersion();

    /**
     * Description text of the new version. Read it together with hasNewVersion, since this
     * interface gives no value for the case with no update.
     */
    String getNewDescribe();

    /**
     * 主动更改当前 ota 包是否有新版本的状态 hasNewVersion
     * @param state true 表示需要更改为状态有新版本，false 为状态无新版本
     */
    void updateSystemHasNewVersionStatus(boolean state);

    /**
     * 开始下载 ota 更新
     */
    void startDownload();


    /**
     * 开始安装(开始更新 ota 升级包)
     */
    void startUpdate();

    /**
     * 暂停 ota 升级包的下载
     */
    void pauseDownload();

    /**
     * 停止下载 ota 升级包
     */
    void stopDownload();

    /**
     * 重新开始正在暂停的下载
     */
    void resumeDownload();
    /**
     * 设置 ota 升级服务地址
     */
    void setOtaServer(String val);

    /**
     * 获取 ota 升级服务器的服务地址
     */
    String getOtaServer();

    /**
     *  获取用户自定义输入的升级服务器地址
     */
    String getCustomOtaServer();

    /**
     * 开始本地升级
     */
    void startLocalUpgrade();

    /**
     * 检查本地升级包更新文件
     * @param listener
     */
    void checkLocalUpdateFile(ICheckLocalUpdateFileListener listener);

    /**
     * 固件升级
     * @param is_full
     */
    void requestFirmwareUpgrade(boolean is_full);

    /**
     * 组件升级
     * @param is_full
     */
    void requestComponentUpgrade(boolean is_full);

    /**
     * 获取当前系统软件模式名称
     */
    String getCurrentModeName();
}
