// Stand-in for LiveKit's prefixed WebRTC RendererCommon (WebRTC is native code and not served here).
package livekit.org.webrtc;

public class RendererCommon {
    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL }
}
