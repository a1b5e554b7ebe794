// Stand-in for SVGAPlayer-Android's SVGAVideoEntity: an animation file that loaded. Its frames
// are not decoded here (no SVGA renderer).
package com.opensource.svgaplayer;

public final class SVGAVideoEntity {
    SVGAVideoEntity() {
    }
}
