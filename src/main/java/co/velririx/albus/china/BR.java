package co.velririx.albus.china;

/**
 * The ids of the binding variables that the layouts declare, for
 * {@code ViewDataBinding.setVariable(int, Object)}. 0 stands for every property.
 */
public class BR {
  public static final int _all = 0;
  public static final int address = 1;
  public static final int authModel = 2;
  public static final int canAddToCart = 3;
  public static final int cartItem = 4;
  public static final int category = 5;
  public static final int clickListener = 6;
  public static final int item = 7;
  public static final int loading = 8;
  public static final int model = 9;
  public static final int printModel = 10;
  public static final int product = 11;
  public static final int text = 12;
  public static final int title = 13;
  public static final int viewModel = 14;
}
