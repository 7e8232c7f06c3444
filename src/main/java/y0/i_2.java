package y0;

/** The function that receives each scroll-capture candidate (a k_2), under its shortened name: the code calls g. */
public interface i_2 extends u3.c_2 {
}
