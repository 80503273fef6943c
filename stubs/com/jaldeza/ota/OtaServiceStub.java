// Stand-in for the OTA service's binder (package com.jaldeza.ota, action com.action.jaldeza.ota.service), outside
// this project. Nothing is fetched: the offered version is configured, a "download" writes a small local file.
package com.jaldeza.ota;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.jaldeza.ota.api.ICheck;
import com.jaldeza.ota.api.IDownload;
import com.jaldeza.ota.api.IOTAManager;
import com.jaldeza.ota.api.IOTAServer;
import com.jaldeza.ota.api.IParse;
import com.jaldeza.ota.api.IUpdate;
import com.jaldeza.ota.api.LParams;
import com.jaldeza.ota.api.OTAListener;
import com.jaldeza.ota.api.constant.Constant;
import com.jaldeza.ota.api.constant.MsgID;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * One model is served, so the model name the client passes is not looked at. Work runs on the main
 * looper, one step per message, and is reported to every registered OTAListener.
 */
public class OtaServiceStub extends IOTAManager.Stub {

    private static final int DOWNLOAD_STEP = 10;

    private final List<OTAListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final File packageFile;
    private final String offeredVersion;
    private final String describe;
    private String installedVersion;

    private int downloadState = Constant.DOWNLOAD_STATE_INITIAL;
    private int downloadProgress;
    private MessageDigest downloadDigest;
    private String packageMd5;
    private boolean packageChecked;

    /**
     * @param downloadDir      where the package file is written
     * @param installedVersion the version on the device
     * @param offeredVersion   the version the server offers, or null for none
     * @param describe         its update log, lines separated by "_"
     */
    public OtaServiceStub(File downloadDir, String installedVersion, String offeredVersion, String describe) {
        this.packageFile = new File(downloadDir, "update.zip");
        this.installedVersion = installedVersion;
        this.offeredVersion = offeredVersion;
        this.describe = describe;
    }

    private boolean hasNewVersion() {
        return offeredVersion != null && !offeredVersion.equals(installedVersion);
    }

    private void notifyListeners(int what, int arg1, String str) {
        for (OTAListener listener : new ArrayList<>(listeners)) {
            try {
                listener.notifyMessage(what, arg1, str, new LParams());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void registerOTAListener(OTAListener listener) {
        if (listener != null && indexOf(listener) < 0) {
            listeners.add(listener);
        }
    }

    @Override
    public void unregisterOTAListener(OTAListener listener) {
        int index = listener == null ? -1 : indexOf(listener);
        if (index >= 0) {
            listeners.remove(index);
        }
    }

    private int indexOf(OTAListener listener) {
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i).asBinder() == listener.asBinder()) {
                return i;
            }
        }
        return -1;
    }

    private final IParse parse = new IParse.Stub() {
        @Override
        public boolean hasNewVersion(String modelName) {
            return OtaServiceStub.this.hasNewVersion();
        }

        @Override
        public String getDescribe(String modelName) {
            return OtaServiceStub.this.hasNewVersion() ? describe : "";
        }

        @Override
        public int getUpdateType(String modelName) {
            return Constant.UPDATE_TYPE_MANUAL;
        }

        @Override
        public void startParse(boolean isManual) {
            handler.post(() -> {
                notifyListeners(MsgID.MSG_PARSE_START, 0, null);
                if (OtaServiceStub.this.hasNewVersion()) {
                    notifyListeners(MsgID.MSG_PARSE_HAS_NEWVERSION, 0, offeredVersion);
                } else {
                    notifyListeners(MsgID.MSG_PARSE_FAILED, 0, "no new firmware");
                }
            });
        }

        @Override
        public void startParses(String modelName, int fileType, boolean isManual) {
            // No component packages are offered.
            handler.post(() -> {
                notifyListeners(MsgID.MSG_PARSE_START, 0, null);
                notifyListeners(MsgID.MSG_PARSE_FAILED, 0, "no new component");
            });
        }
    };

    private final IDownload download = new IDownload.Stub() {
        @Override
        public int getDownloadState(String modelName) {
            return downloadState;
        }

        @Override
        public void startDownload(String modelName) {
            handler.post(() -> {
                if (!hasNewVersion()) {
                    notifyListeners(MsgID.MSG_DOWNLOAD_FAILED, 0, Constant.EXCEPTION_DOWNLOAD_BEAN_EMPTY);
                    return;
                }
                if (downloadState == Constant.DOWNLOAD_STATE_DOWNLOADING) {
                    notifyListeners(MsgID.MSG_DOWNLOAD_FAILED, downloadProgress, Constant.EXCEPTION_DOWNLOAD_REPEAT);
                    return;
                }
                packageFile.delete();
                try {
                    downloadDigest = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException e) {
                    throw new IllegalStateException(e);
                }
                downloadProgress = 0;
                packageMd5 = null;
                packageChecked = false;
                downloadState = Constant.DOWNLOAD_STATE_DOWNLOADING;
                notifyListeners(MsgID.MSG_DOWNLOAD_START, 0, packageFile.getPath());
                handler.post(downloadStep);
            });
        }

        @Override
        public void pauseDownload(String modelName) {
            handler.post(() -> {
                if (downloadState == Constant.DOWNLOAD_STATE_DOWNLOADING) {
                    downloadState = Constant.DOWNLOAD_STATE_PAUSE;
                    handler.removeCallbacks(downloadStep);
                    notifyListeners(MsgID.MSG_DOWNLOAD_PAUSE, downloadProgress, null);
                }
            });
        }

        @Override
        public void resumeDownload(String modelName) {
            handler.post(() -> {
                if (downloadState == Constant.DOWNLOAD_STATE_PAUSE) {
                    downloadState = Constant.DOWNLOAD_STATE_DOWNLOADING;
                    notifyListeners(MsgID.MSG_DOWNLOAD_RESUME, downloadProgress, null);
                    handler.post(downloadStep);
                }
            });
        }

        @Override
        public void stopDownload(String modelName) {
            handler.post(() -> {
                if (downloadState == Constant.DOWNLOAD_STATE_DOWNLOADING
                        || downloadState == Constant.DOWNLOAD_STATE_PAUSE) {
                    downloadState = Constant.DOWNLOAD_STATE_STOP;
                    handler.removeCallbacks(downloadStep);
                    downloadProgress = 0;
                    packageFile.delete();
                    notifyListeners(MsgID.MSG_DOWNLOAD_STOP, 0, null);
                }
            });
        }
    };

    /** Appends one part of the package and reports the progress; stops when paused or stopped. */
    private final Runnable downloadStep = new Runnable() {
        @Override
        public void run() {
            if (downloadState != Constant.DOWNLOAD_STATE_DOWNLOADING) {
                return;
            }
            byte[] part = (offeredVersion + " part " + (downloadProgress / DOWNLOAD_STEP) + "\n")
                    .getBytes(StandardCharsets.UTF_8);
            File dir = packageFile.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(packageFile, true)) {
                out.write(part);
            } catch (IOException e) {
                downloadState = Constant.DOWNLOAD_STATE_ERROR;
                notifyListeners(MsgID.MSG_DOWNLOAD_FAILED, downloadProgress, Constant.EXCEPTION_WRITE_ERROR);
                return;
            }
            downloadDigest.update(part);
            downloadProgress += DOWNLOAD_STEP;
            notifyListeners(MsgID.MSG_DOWNLOAD_PROGRESS_UPDATE, downloadProgress, null);
            if (downloadProgress >= 100) {
                downloadState = Constant.DOWNLOAD_STATE_COMPLETE;
                packageMd5 = new BigInteger(1, downloadDigest.digest()).toString(16);
                notifyListeners(MsgID.MSG_DOWNLOAD_COMPLETE, 100, packageFile.getPath());
            } else {
                handler.post(this);
            }
        }
    };

    private final ICheck check = new ICheck.Stub() {
        @Override
        public void startCheck(String modelName) {
            handler.post(() -> {
                notifyListeners(MsgID.MSG_MD5_CHECK_START, 0, null);
                String md5 = null;
                if (downloadState == Constant.DOWNLOAD_STATE_COMPLETE && packageFile.isFile()) {
                    md5 = fileMd5(packageFile);
                }
                packageChecked = md5 != null && md5.equals(packageMd5);
                if (packageChecked) {
                    notifyListeners(MsgID.MSG_MD5_CHECK_SUCCESS, 0, packageFile.getPath());
                } else {
                    notifyListeners(MsgID.MSG_MD5_CHECK_FAILED, 0, "MD5 does not match!");
                }
            });
        }
    };

    private static String fileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            return new BigInteger(1, digest.digest()).toString(16);
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    private final IUpdate update = new IUpdate.Stub() {
        @Override
        public void startUpdate(String modelName) {
            handler.post(() -> {
                notifyListeners(MsgID.MSG_UPDATE_START, 0, null);
                if (!packageChecked) {
                    notifyListeners(MsgID.MSG_UPDATE_FAILED, 0, "package not checked");
                    return;
                }
                // Installing makes the offered version the installed one.
                installedVersion = offeredVersion;
                packageChecked = false;
                downloadState = Constant.DOWNLOAD_STATE_INITIAL;
                downloadProgress = 0;
                packageFile.delete();
                notifyListeners(MsgID.MSG_UPDATE_SUCCESS, 0, installedVersion);
                notifyListeners(MsgID.MSG_UPDATE_FINISHED, 0, installedVersion);
            });
        }
    };

    private final IOTAServer otaServer = new IOTAServer.Stub() {
    };

    @Override
    public IParse getParse(int flag) {
        return parse;
    }

    @Override
    public IDownload getDownload(int flag) {
        return download;
    }

    @Override
    public ICheck getCheck(int flag) {
        return check;
    }

    @Override
    public IUpdate getUpdate(int flag) {
        return update;
    }

    @Override
    public IOTAServer getOTAServer(int flag) {
        return otaServer;
    }
}
