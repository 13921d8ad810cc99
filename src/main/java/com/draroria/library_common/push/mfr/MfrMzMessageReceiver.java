package com.draroria.library_common.push.mfr;

import org.android.agoo.mezu.MeizuPushReceiver;

/**
 * 魅族推送
 *
 */
public class MfrMzMessageReceiver extends MeizuPushReceiver {

}
