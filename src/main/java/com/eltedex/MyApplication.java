/*
 * Application class adding no members to what it inherits from AppBase.
 */
package com.eltedex;

public class MyApplication extends AppBase {
    
}
