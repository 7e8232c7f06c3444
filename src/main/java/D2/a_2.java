package D2;

/**
 * ML Kit's TextRecognizerTaskWithResource under its shortened name: the recognising work for one set
 * of options; a(image) = run(image), the recognised text.
 */
public interface a_2 {
    A2.e_2 a(y2.a_2 image) throws Exception;
}
