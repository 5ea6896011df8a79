package org.seltetia.moneytextview;

public final class R {

   private R(){}

   public static final class attr {

      public static final int amount = 0x7f04002e;
      public static final int baseTextColor = 0x7f040052;
      public static final int baseTextSize = 0x7f040053;
      public static final int decimalDigitsTextSize = 0x7f040109;
      public static final int decimalGravity = 0x7f04010a;
      public static final int decimalMargin = 0x7f04010b;
      public static final int decimalSeparator = 0x7f04010c;
      public static final int decimalTextColor = 0x7f04010d;
      public static final int decimalUnderline = 0x7f04010e;
      public static final int fontPath = 0x7f040174;
      public static final int format = 0x7f04017f;
      public static final int gravity = 0x7f040185;
      public static final int includeDecimalSeparator = 0x7f0401a5;
      public static final int symbol = 0x7f040303;
      public static final int symbolGravity = 0x7f040304;
      public static final int symbolMargin = 0x7f040305;
      public static final int symbolTextColor = 0x7f040306;
      public static final int symbolTextSize = 0x7f040307;

      private attr(){}

   }

   public static final class id {

      public static final int bottom = 0x7f090066;
      public static final int center = 0x7f090074;
      public static final int centerHorizontal = 0x7f090075;
      public static final int centerVertical = 0x7f090076;
      public static final int end = 0x7f0900c5;
      public static final int left = 0x7f090111;
      public static final int right = 0x7f0901a1;
      public static final int start = 0x7f09020c;
      public static final int top = 0x7f09024b;

      private id(){}

   }

   public static final class string {

      public static final int default_decimal_separator = 0x7f110048;
      public static final int default_format = 0x7f110049;

      private string(){}

   }

   public static final class style {

      public static final int MoneyTextViewDefaultStyle = 0x7f1200f5;
      public static final int MoneyTextViewStyleA = 0x7f1200f6;
      public static final int MoneyTextViewStyleB = 0x7f1200f7;
      public static final int MoneyTextViewStyleC = 0x7f1200f8;
      public static final int MoneyTextViewStyleD = 0x7f1200f9;
      public static final int MoneyTextViewStyleE = 0x7f1200fa;
      public static final int MoneyTextViewStyleF = 0x7f1200fb;
      public static final int MoneyTextViewStyleG = 0x7f1200fc;
      public static final int MoneyTextViewStyleH = 0x7f1200fd;
      public static final int MoneyTextViewStyleI = 0x7f1200fe;
      public static final int MoneyTextViewStyleJ = 0x7f1200ff;
      public static final int MoneyTextViewStyleK = 0x7f120100;
      public static final int MoneyTextViewStyleL = 0x7f120101;
      public static final int MoneyTextViewStyleM = 0x7f120102;
      public static final int MoneyTextViewStyleN = 0x7f120103;

      private style(){}

   }

   public static final class styleable {

      public static final int[] MoneyTextView;
      public static final int MoneyTextView_amount = 0x00000000;
      public static final int MoneyTextView_baseTextColor = 0x00000001;
      public static final int MoneyTextView_baseTextSize = 0x00000002;
      public static final int MoneyTextView_decimalDigitsTextSize = 0x00000003;
      public static final int MoneyTextView_decimalGravity = 0x00000004;
      public static final int MoneyTextView_decimalMargin = 0x00000005;
      public static final int MoneyTextView_decimalSeparator = 0x00000006;
      public static final int MoneyTextView_decimalTextColor = 0x00000007;
      public static final int MoneyTextView_decimalUnderline = 0x00000008;
      public static final int MoneyTextView_fontPath = 0x00000009;
      public static final int MoneyTextView_format = 0x0000000a;
      public static final int MoneyTextView_gravity = 0x0000000b;
      public static final int MoneyTextView_includeDecimalSeparator = 0x0000000c;
      public static final int MoneyTextView_symbol = 0x0000000d;
      public static final int MoneyTextView_symbolGravity = 0x0000000e;
      public static final int MoneyTextView_symbolMargin = 0x0000000f;
      public static final int MoneyTextView_symbolTextColor = 0x00000010;
      public static final int MoneyTextView_symbolTextSize = 0x00000011;

      static {
        MoneyTextView = new int[] {
          0x7f04002e, 0x7f040052, 0x7f040053, 0x7f040109,
          0x7f04010a, 0x7f04010b, 0x7f04010c, 0x7f04010d,
          0x7f04010e, 0x7f040174, 0x7f04017f, 0x7f040185,
          0x7f0401a5, 0x7f040303, 0x7f040304, 0x7f040305,
          0x7f040306, 0x7f040307
        };
      }

      private styleable(){}

   }

}
