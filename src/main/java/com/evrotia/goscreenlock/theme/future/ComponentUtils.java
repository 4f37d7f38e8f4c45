/*
 * Static helpers for a theme package: toggling its own components, reading a bundled identifier,
 * posting a notification that opens the download guide, scheduling a wake-up broadcast, detecting
 * installed locker and launcher apps, and loading preview images. isNeedBroadcast and
 * writeNotificationData share one marker file, located in the folder that getFilePath builds on
 * external storage. Preview loading runs from getPreviewBitmaps to getPreviewList for the names,
 * then to getPreViewImage for each name, which tries assets and then raw resources. No state is
 * kept between calls.
 */
package com.evrotia.goscreenlock.theme.future;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.elrilia.nextlauncher.theme.future.R;
import com.evrotia.goscreenlock.theme.future.guide.ViewPageActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ComponentUtils {
    /**
     * 禁用组件
     */
    public static void disableComponent(Context context, String pkgName,
            String clsName) {
        ComponentName c = new ComponentName(pkgName, clsName);
        // DONT_KILL_APP keeps the owning process alive while the enabled state changes. The state
        // persists until enableComponent is called with the same names.
        context.getPackageManager().setComponentEnabledSetting(c,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

    }

    /**
     * 启用组件
     */
    public static void enableComponent(Context context, String pkgName,
            String clsName) {
        ComponentName c = new ComponentName(pkgName, clsName);
        context.getPackageManager().setComponentEnabledSetting(c,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

    }

    /**
     * 取得UID，读取失败时返回"200"
     */
    public static String getUid(Context context) {
        // A single read of up to 64 bytes is taken, so only the start of a longer resource is
        // used.
        InputStream in = context.getResources().openRawResource(R.raw.uid);
        byte[] buf = new byte[64];
        String str = "";
        try {
            int len = in.read(buf);
            // Copying exactly len bytes keeps the unused tail of buf out of the string. trim then
            // strips surrounding whitespace, such as a trailing newline.
            byte[] uid = new byte[len];
            for (int index = 0; index < len; index++) {
                uid[index] = buf[index];
            }
            str = new String(uid).trim();
            return str;
        } catch (IOException e) {
            e.printStackTrace();
            str = "200";
        } finally {
            try {
                // Runs on every path, including the early return after a successful read.
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return str;
    }
    
    /**
     * 发送下载GO桌面的通知
     */
    public static void sendNotification(Context context, int resourceId, CharSequence tickerText,
            int id) {
        try{
        // Tapping the notification opens ViewPageActivity with TYPE_DOWNLOAD_LAUNCHER set to
        // DOWNLOAD_LAUNCHER, which is 1.
        Intent intent = new Intent(context, ViewPageActivity.class);
        intent.putExtra(Constants.TYPE_DOWNLOAD_LAUNCHER,
                Constants.DOWNLOAD_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK 
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Log.d("zfh", "sendNotification start");
        // With request code 0 and flags 0, the system returns any existing matching PendingIntent
        // instead of creating a new one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
        Notification notification = new Notification(resourceId, tickerText,
                System.currentTimeMillis());
        notification.setLatestEventInfo(context, context.getResources().getString(R.string.app_name), 
                context.getResources().getString(R.string.notification_content), contentIntent);
        // Auto-cancel removes the notification once it is tapped. Posting again with the same id
        // replaces it rather than adding a second one.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager mManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mManager.notify(id, notification);
        Log.d("zfh", "sendNotification end");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 获取文件路径，SD卡未挂载时返回null
     */
    public static String getFilePath(Context context) {
        String fileFolderPath = "";
        String status = Environment.getExternalStorageState();
        // Only the read-write mounted state qualifies; a read-only mount also returns null.
        if(Environment.MEDIA_MOUNTED.equals(status)) {
            // The trailing slash lets callers append a file name directly. For example, a root of
            // "/sdcard" gives "/sdcard/GOLockerTheme/", and isNeedBroadcast then checks
            // "/sdcard/GOLockerTheme/NotificationInfo.txt".
            fileFolderPath = Environment.getExternalStorageDirectory().getPath() + "/GOLockerTheme/";       
        } else {
            return null;
        }       
        return fileFolderPath;
    }
    
    /**
     * Sets a one-shot alarm that broadcasts an intent whose action is this app's package name
     * followed by action. For example, ACTION_LAUNCHER_AD_FIRST gives
     * "<package>.action.launcher_ad_first". Failures are logged and ignored.
     */
    public static void scheduleNextCheck(Context context, long interval, String action) {
        try{
        AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP takes wall-clock time and wakes the device. The trigger is now plus interval,
        // so TWENTY_MINUTES adds 1,200,000 ms.
        long accurateTriggerTime = System.currentTimeMillis() + interval;
        Log.d("zfh", "action : " + context.getApplicationInfo().packageName + action);
        Intent updateIntent = new Intent(context.getApplicationInfo().packageName + action);
        // The request code is always 1, so PendingIntents differ only by action. Scheduling the
        // same action again replaces its pending alarm, while different actions keep separate
        // alarms.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context.getApplicationContext(), 1, updateIntent, 0);
        mAlarmManager.set(AlarmManager.RTC_WAKEUP, accurateTriggerTime, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("zfh", "scheduleNext end");
    }
    
    /**
     * Creates the folder if needed, then writes this app's package name into LAUNCHER_FILE_NAME
     * there, overwriting earlier content. A null fileFolderPath throws NullPointerException at the
     * File constructor.
     */
    public static boolean writeNotificationData(String fileFolderPath, Context context) {
        File fileFolder = new File(fileFolderPath);
        if (!fileFolder.exists()) {
            // The result of mkdirs is not checked, so a failure shows up as the
            // FileNotFoundException caught below.
            fileFolder.mkdirs();
        }
        File file = new File(fileFolderPath, Constants.LAUNCHER_FILE_NAME);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            Log.d("zfh", "LauncherReceiver: " +context.getApplicationInfo().packageName);
            outputStream.write(context.getApplicationInfo().packageName.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        // True on every path, including when opening or writing failed and was only logged.
        return true;
    }

    /**
     * 是否已安装锁屏
     */
    public static boolean isExistLocker(Context context) {
        // Checks run in order: the theme-filter action query first, then the two package-name
        // probes. The first hit decides.
        if (isExistAppByFilter(Constants.GO_LOCKER_FOR_THEME_FILTER, context)
                || isExistAppByPkgName(Constants.GO_LOCKER_PKG_NAME,
                        context)
                || isExistAppByPkgName(Constants.GO_LOCKER_LAUNCHER_PKG_NAME,
                        context)) {
            return true;
        } else
            return false;
    }

    /**
     * 判断此apk是否存在
     */
    private static boolean isExistAppByPkgName(String pkgName, Context context) {
        boolean exist = false;
        try {
            // createPackageContext throws NameNotFoundException when no package by that name is
            // installed; that exception is how absence is detected.
            Context packageContext = context.createPackageContext(
                    pkgName,
                    Context.CONTEXT_IGNORE_SECURITY);
            if (packageContext == null) {
                exist = false;
            } else {
                exist = true;
            }
        } catch (PackageManager.NameNotFoundException e1) {
            exist = false;
        }
        return exist;
    }

    /**
     * 判断是否安装了指定应用
     */
    private static boolean isExistAppByFilter(String filter, Context context) {
        PackageManager manager = context.getPackageManager();// 获得packagemanager
        // 定义intent对象
        Intent intent = new Intent(filter);// 以指定的action查询
        intent.addCategory(Constants.LAUNCHER_CATEGORY);// 并通过其的CATEGORY_DEFAULT
        // Any activity that resolves the action with the DEFAULT category counts, whichever
        // package provides it.
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
        int count = infos.size();
        if (count > 0) {
            return true;// 存在
        } else {
            return false;// 不存在
        }
    }

    /**
     * 是否存在GO桌面
     */
    public static boolean isExistGOLauncher(Context context) {
        // Looks first for any activity handling the GO launcher action. Only if none resolves does
        // it fall back to scanning home-screen apps by package name.
        Intent intent = new Intent(Constants.GO_LAUNCHER_INTENT);
        intent.addCategory(Constants.LAUNCHER_CATEGORY);
        boolean isExist = isExistLauncher(context, intent);
        if (isExist == false) {
            isExist = isExistLauncherByPackage(context,
                    Constants.ACTION_GOLAUNCHEREX);
        }
        return isExist;
    }

    /**
     * 判断是否存在GO桌面
     */
    private static boolean isExistLauncherByPackage(Context context,
            String Packagename) {
        boolean isExist = false;
        PackageManager manager = context.getPackageManager();
        // Candidates are the activities that answer MAIN with both the HOME and DEFAULT
        // categories.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addCategory(Constants.LAUNCHER_CATEGORY);
        List<ResolveInfo> resolveinfos = manager.queryIntentActivities(intent,
                0);
        int LauncherSz = resolveinfos.size();
        for (int pos = 0; pos < LauncherSz; ++pos) {
            ResolveInfo launcher = resolveinfos.get(pos);
            // Entries without activity info or a package name are skipped, not counted as matches.
            if (null == launcher || null == launcher.activityInfo
                    || null == launcher.activityInfo.packageName) {
                continue;
            }

            String packageStr = launcher.activityInfo.packageName;

            // Matching is by substring, so any package whose name starts with, ends with or
            // contains "com.gau.go.launcherex" counts.
            if (packageStr.contains(Packagename)) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * 判断是否存在GO桌面
     */
    private static boolean isExistLauncher(Context context, Intent intent) {
        boolean flag = false;
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveinfos = pm.queryIntentActivities(intent, 0);
        // Returns true at the first resolved entry that has a package name. A list made only of
        // entries without one gives false.
        if (resolveinfos.size() > 0) {
            for (int i = 0; i < resolveinfos.size(); i++) {
                ResolveInfo launcher = resolveinfos.get(i);
                if (null == launcher || null == launcher.activityInfo
                        || null == launcher.activityInfo.packageName) {
                    continue;
                }
                flag = true;
                break;
            }
        } else {
            flag = false;
        }
        return flag;
    }
    
    /**
     * True only when storage is mounted, no locker and no GO launcher is found, and the marker
     * file is absent. Once writeNotificationData has created the file, this stays false.
     */
    public static boolean isNeedBroadcast(Context context) {
        String path = getFilePath(context);
        boolean result = false;
        Log.d("zfh", "path : " + path);
        // A null path ends the test before any package query runs. Both app checks must come back
        // false for a true result.
        if(path != null && !isExistLocker(context) && !isExistGOLauncher(context)) {
            // path already ends in a slash, so concatenation names the same file that
            // writeNotificationData opens via new File(folder, name).
            File file = new File(path + Constants.LAUNCHER_FILE_NAME);
            if (!file.exists()) {
                result = true;  
            }
        }       
        return result;
    }
    
    private static ArrayList<String> getPreviewList(Context appcontext) {
        String[] arr = null;
        try {
            // The listed names are relative to the preview folder; getPreViewImage adds the folder
            // back.
            arr = appcontext.getAssets().list(Constants.THEME_PREVIEW_FOLDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Falls back to a string-array resource named detail_preview when the folder is absent or
        // empty. If that array is missing, its exception is logged and arr keeps its null or empty
        // value.
        if (arr == null || arr.length == 0) {
            try {
                int id = getThemeResId(appcontext, "array", "detail_preview");
                arr = appcontext.getResources().getStringArray(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ArrayList<String> list = new ArrayList<String>();
        if (arr != null && arr.length > 0) {
            for (int i = 0; i < arr.length; i++) {
                // Keeps only names containing "preview", so "preview1.jpg" stays and "bg.png" is
                // dropped. The result is empty, never null, when nothing qualifies.
                if (arr[i].contains("preview")) {
                    list.add(arr[i]);
                }
            }
            return list;
        }
        return list;
    }

    private static int getThemeResId(Context appContext, String Type,
            String resName) {
        int resid = 0;
        try {
            // The fully qualified "package:type/name" form leaves the type and package arguments
            // unneeded. getIdentifier returns 0 when no such resource exists.
            resid = appContext.getResources().getIdentifier(
                    appContext.getPackageName() + ":" + Type + "/" + resName,
                    null, null);
        } catch (Exception e) {
            resid = 0;
            e.printStackTrace();
        }
        return resid;
    }
    
    /**
     * Returns null instead of throwing when the id is 0 or unknown, so callers must check the
     * result.
     */
    private static InputStream getThemeRawInputStream(Context appContext,
            int Id) {
        InputStream is = null;
        try {
            is = appContext.getResources().openRawResource(Id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is;
    }

    private static Bitmap getPreViewImage(Context aCt, String aName) {
        Bitmap bm = null;
        InputStream is = null;
        // Three sources are tried, each only while the stream is still null:
        // assets/preview/<name>, then <name> at the assets root, then a raw resource whose name
        // equals aName.
        try {
            is = aCt.getAssets().open(Constants.THEME_PREVIEW_FOLDER + "/" + aName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (is == null) {
            try {
                is = aCt.getAssets().open(aName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(is == null) {
            // An unknown raw name yields id 0, for which getThemeRawInputStream returns null.
            int id = getThemeResId(aCt, "raw", aName);
            is = getThemeRawInputStream(aCt, id);
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The first pass reads only the bounds, without allocating pixels. Marking with
            // Integer.MAX_VALUE lets reset rewind to the start for the real decode.
            is.mark(Integer.MAX_VALUE);
            BitmapFactory.decodeStream(is, null, options);
            is.reset();
            options.inJustDecodeBounds = false;
            // The options are reused unchanged apart from inJustDecodeBounds, so this pass decodes
            // at full size. If every source failed, is is null and mark throws; the exception is
            // caught and bm stays null.
            bm = BitmapFactory.decodeStream(is, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bm;
    }
    
    /**
     * Decodes each listed preview in list order and skips names that fail to decode. The result
     * can be shorter than the name list, or empty, but is never null.
     */
    public static ArrayList<Bitmap> getPreviewBitmaps(Context context) {
        ArrayList<Bitmap> previewLists = new ArrayList<Bitmap>();
        ArrayList<String> previewNames = getPreviewList(context);
        if (previewNames != null && previewNames.size() > 0) {
            for (int i = 0; i < previewNames.size(); i++) {
                Bitmap bm = getPreViewImage(context, previewNames.get(i));
                if (bm != null) {
                    previewLists.add(bm);
                }
            }
            return previewLists;
        }
        return previewLists;
    }
    
}
