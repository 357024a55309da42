/*
 * Holds string keys shared across screens, plus one mutable static flag that any code may set at
 * runtime.
 */
package com.garleria.base.aar.base;

// Shared keys and flags.
public class Constants {
    public static final String YK_State = "YK_State";
    public static final String Jlsp_State = "Jlsp_State";
    public static final String PLAY_VIDEO_ID = "PLAY_VIDEO_ID";
    public static final String PLAY_INDEX = "PLAY_INDEX";
    public static boolean ADD_TYPE;
}
