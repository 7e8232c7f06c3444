/*
 * Declares the one call a text-recognition worker answers: run takes an image and returns its
 * Text.
 */
package mlkit;

/**
 * ML Kit's TextRecognizerTaskWithResource: the recognising work for one set of options; run(image),
 * the recognised text.
 */
public interface TextRecognizerTask {
    Text run(InputImage image) throws Exception;
}
