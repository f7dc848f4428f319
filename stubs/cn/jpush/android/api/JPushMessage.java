// Stand-in for the JPush SDK's JPushMessage (a message the push service hands to JPushMessageReceiver): the push cloud and native libs can't be had here, so none is ever made.
package cn.jpush.android.api;

public class JPushMessage {
}
