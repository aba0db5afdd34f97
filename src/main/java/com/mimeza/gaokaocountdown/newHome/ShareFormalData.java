/*
 * Stores and reads single values of type Integer, Boolean, String, Float or Long in the private
 * preferences file "formal_data". The type is chosen from the value's runtime class name, and
 * clearData wipes every key in that file.
 */
package com.mimeza.gaokaocountdown.newHome;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareFormalData
{
    private static final String FILE_NAME = "formal_data" ;

    /**
     * 保存数据
     */
    public static void saveData( Context context , String key , Object object )
    {
        // 得到数据类型
        String simpleName = object.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences( FILE_NAME , Context.MODE_PRIVATE );
        SharedPreferences.Editor editor = sp.edit();
        if ( "Integer".equals( simpleName ) )
        {
            editor.putInt( key , ( Integer ) object );
        } else if ( "Boolean".equals( simpleName ) )
        {
            editor.putBoolean( key , ( Boolean ) object );
        } else if ( "String".equals( simpleName ) )
        {
            editor.putString( key , ( String ) object );
        } else if ( "Float".equals( simpleName ) )
        {
            editor.putFloat( key , ( Float ) object );
        } else if ( "Long".equals( simpleName ) )
        {
            editor.putLong( key , ( Long ) object );
        }
        // commit writes synchronously on the calling thread; its boolean result is not checked.
        editor.commit();
    }

    /**
     * 得到数据
     */
    public static Object getData( Context context , String key , Object defaultObject )
    {
        // The default's class also decides how the stored value is read, so it must match the type
        // that was saved.
        String simpleName = defaultObject.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences( FILE_NAME , Context.MODE_PRIVATE );
        if ( "Integer".equals( simpleName ) )
        {
            return sp.getInt( key , ( Integer ) defaultObject );
        } else if ( "Boolean".equals( simpleName ) )
        {
            return sp.getBoolean( key , ( Boolean ) defaultObject );
        } else if ( "String".equals( simpleName ) )
        {
            return sp.getString( key , ( String ) defaultObject );
        } else if ( "Float".equals( simpleName ) )
        {
            return sp.getFloat( key , ( Float ) defaultObject );
        } else if ( "Long".equals( simpleName ) )
        {
            return sp.getLong( key , ( Long ) defaultObject );
        }

        // Reached only when the default is not one of the five supported types.
        return null;
    }

    /**
     * 清除所有数据
     */
    public static void clearData( Context context )
    {
        SharedPreferences sp = context.getSharedPreferences( FILE_NAME , Context.MODE_PRIVATE );
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();
    }

}
