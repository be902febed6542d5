package unnamed;

/**
 * Holds the zero flag. Initialising this class also initialises AppColors.
 */
public abstract class FlagConstants {
   public static final int NONE;

   static {
      NONE = 0;
      // Reading the field makes sure AppColors is initialised.
      int marker = AppColors.INIT_MARKER;
   }
}
