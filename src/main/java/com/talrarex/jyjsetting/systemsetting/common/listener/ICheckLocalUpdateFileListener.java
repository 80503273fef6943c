/*
 * Callback reporting whether a local update file exists, with its path.
 */
package com.talrarex.jyjsetting.systemsetting.common.listener;

/**
 * @describe :检查本地升级文件是否存在
 */

public interface ICheckLocalUpdateFileListener {

    void isUpdateFileExist(boolean status, String path);
}
