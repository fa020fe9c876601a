/*
 * Keeps the Application context and a debug flag in static fields for app-wide use; init must run
 * first, or getContext throws a RuntimeException.
 */
package app.common;

import android.app.Application;
import android.content.Context;

public class AppContext {

    private static Context context;
    private static boolean debug;

    /**
     *  初始化，在Application中调用
     */
    public static void init(Application context, boolean debug){
        AppContext.context = context;
        AppContext.debug = debug;
    }

    /**
     * Returns the default false until init sets it.
     */
    public static boolean isDebug(){
        return AppContext.debug;
    }

    public static Context getContext(){
        if(context == null){
            throw new RuntimeException("Please confirm you are registered in Application ( AppContext.init( this ,false )) ");
        }
        return context;
    }
}
