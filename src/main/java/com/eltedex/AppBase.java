package com.eltedex;

import android.app.Application;

//Application that MyApplication extends
public class AppBase extends Application {

}
