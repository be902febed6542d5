package unnamed;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface StringFormatter {
   /**
    * Formats the given argument according to the given {@code formatSpec}.
    */
   String format(Object argToFormat, FormatSpec formatSpec);
}
