/*
 * Empty abstract base type extended by MediaCodecMuxer and MediaX264Muxer.
 */
package com.selvalio.live.internal;

public abstract class BaseMuxer {
}
