/*
 * Hands out one shared processor per media kind. Each is created lazily in a static field and kept
 * until reset() clears all three.
 */
package app.media.picture;

import net.xk.douya.bean.work.PicBean;

/**
 * Creates one shared processor per media type on first use. reset() drops them so the next lookup
 * builds fresh ones.
 */
public class PicProcessorFactory {

    /**
     * Static, so every caller shares the same instance of each kind until reset().
     */
    public static PicProcessor gifProcessor;
    public static PicProcessor imageProcessor;
    public static PicProcessor videoProcessor;

    /**
     * GIF is tested before image, so a bean that reports both gets the GIF processor. The result
     * is null when no type matches.
     */
    public static PicProcessor getProcessor(PicBean pic) {
        if (pic.isGif()) {
            if (gifProcessor == null) {
                gifProcessor = new GifProcessor();
            }
            return gifProcessor;
        }

        if (pic.isImage()) {
            if (imageProcessor == null) {
                imageProcessor = new ImagePicProcessor();
            }
            return imageProcessor;
        }

        // A bean that is none of GIF, image or video gets null, so callers must handle a missing
        // processor.
        return pic.isVideo() ? getVideoProcessor() : null;
    }

    private static PicProcessor getVideoProcessor() {
        if (videoProcessor == null) {
            videoProcessor = new VideoPicProcessor();
        }
        return videoProcessor;
    }

    /**
     * The instances are only released. The next getProcessor for each kind builds a new one.
     */
    public static void reset() {
        gifProcessor = null;
        imageProcessor = null;
        videoProcessor = null;
    }

}
