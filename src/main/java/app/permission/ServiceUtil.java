/*
 * Starts, stops, binds and unbinds services through the context AppContext holds, addressing each
 * service by Class or by a fully qualified class name resolved with Class.forName. Name-based
 * helpers swallow lookup errors: start and bind print the trace and do nothing, stop returns
 * false. Running-service queries go through ActivityManager.getRunningServices, which from Android
 * O returns only the caller's own services.
 */
package app.permission;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import app.common.AppContext;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 服务管理类：
 *   0、获取运行中服务列表 Set<String>
 *   1、启动/停止服务,绑定/解绑服务
 *   2、判断服务运行状态
 *
 */
public class ServiceUtil {

    /**
     * Returns the class names as a raw Set, or null rather than an empty set when the list is null
     * or empty.
     */
    public static Set getRunningServiceNames() {
        //获取ActivityManager
        ActivityManager activityManager = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        //获得当前运行的service
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        Set serviceNames = new HashSet();
        //判断service集合为空
        if (serviceList == null || serviceList.size() == 0) {
            return null ;
        }
        //遍历service集合
        for (ActivityManager.RunningServiceInfo  serviceInfo: serviceList) {
            //获取运行服务的类名
            serviceNames.add(serviceInfo.service.getClassName());
        }
        return serviceNames;
    }

    public static void startServiceByName(String className){
        try {
            Class cls = Class.forName(className);
            startService(cls);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static boolean stopServiceByName(String className){
        Class cls = null;
        try {
            cls = Class.forName(className);
            // Returns stopService's result, true only if a matching service was running and got
            // stopped; an unknown class name also returns false.
            return stopService(cls);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * 停止服务
     */
    public static boolean stopService(Class<?> serviceClass){
        Intent intent = new Intent(AppContext.getContext(),serviceClass);
        return AppContext.getContext().stopService(intent);
    }
    /**
     * 启动服务
     */
    public static void startService(Class<?> serviceClass){
        Intent intent = new Intent(AppContext.getContext(),serviceClass);
        AppContext.getContext().startService(intent);
    }


    public static void bindServiceByName(String className, ServiceConnection connection, int flags){
        try {
            Class cls = Class.forName(className);
            bindService(cls,connection,flags);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定服务
     */
    public static void bindService(Class<?> serviceClass, ServiceConnection connection, int flags){
        Intent intent = new Intent(AppContext.getContext(),serviceClass);
        // Binding is asynchronous: the connection gets onServiceConnected later, and the same
        // connection object must later be passed to unbindService.
        AppContext.getContext().bindService(intent,connection,flags);
    }
    /**
     * 解绑定服务
     */
    public static void unbindService(ServiceConnection connection){

        // The platform throws IllegalArgumentException when the connection is not currently bound.
        AppContext.getContext().unbindService(connection);

    }

    /**
     * 定义一个工具方法，判断服务是否还活着
     */
    public static boolean isServiceRunning(String serviceName) {
        //获取ActivityManager
        ActivityManager activityManager = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        //获得当前运行的service
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        //判断service集合为空
        if (serviceList == null || serviceList.size() == 0) {
            return false;
        }
        //遍历service集合
        for (ActivityManager.RunningServiceInfo serviceInfo : serviceList) {
            //获取运行服务的类名
            if (serviceName.equals(serviceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


}
