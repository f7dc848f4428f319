// Stand-in for the player SDK's description of the playing media: the native engine can't be had here, so nothing is ever described.
package com.selvalio.player.internal;

public class MediaInfo {
}
