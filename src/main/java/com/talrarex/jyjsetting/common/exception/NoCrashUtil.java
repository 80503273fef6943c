package com.talrarex.jyjsetting.common.exception;

import android.os.Handler;
import android.os.Looper;

/**
 * 防崩溃: once installed, an exception thrown on the main thread is handed to the handler and the
 * main looper keeps running; exceptions of other threads go to the handler instead of the default
 * one. uninstall restores the default handler and leaves the guarded loop by throwing
 * QuitCockroachException; it does nothing when not installed.
 */
public final class NoCrashUtil {

    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable throwable);
    }

    private static ExceptionHandler sExceptionHandler;
    private static Thread.UncaughtExceptionHandler sUncaughtExceptionHandler;
    private static boolean sInstalled = false;

    private NoCrashUtil() {
    }

    public static synchronized void install(ExceptionHandler exceptionHandler) {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        sExceptionHandler = exceptionHandler;

        new Handler(Looper.getMainLooper()).post(() -> {
            while (true) {
                try {
                    Looper.loop();
                } catch (Throwable e) {
                    if (e instanceof QuitCockroachException) {
                        return;
                    }
                    if (sExceptionHandler != null) {
                        sExceptionHandler.handlerException(Looper.getMainLooper().getThread(), e);
                    }
                }
            }
        });

        sUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            if (sExceptionHandler != null) {
                sExceptionHandler.handlerException(t, e);
            }
        });
    }

    public static synchronized void uninstall() {
        if (!sInstalled) {
            return;
        }
        sInstalled = false;
        sExceptionHandler = null;
        Thread.setDefaultUncaughtExceptionHandler(sUncaughtExceptionHandler);
        new Handler(Looper.getMainLooper()).post(() -> {
            throw new QuitCockroachException("Quit NoCrashUtil.....");
        });
    }
}
