/*
 * Static helpers: color constants that the list adapters use for status text, screen size and dp
 * conversion, input checks, URL encoding, and money and repayment math. formatMoney builds on
 * formatDecimal, and computeTotalRepayment sums computePeriodRepayment over the periods of a loan.
 * The public static fields are not final, so any code can reassign them.
 */
package com.elmetro.home.toulfhome.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * Common Utils methods
 *
 */
public class AppUtils {
    public static String platform = "Android";
    public static String appVersion = "1.0";
    public static String apiBaseUrl = "https://api.finance.example/mobile/";
    public static String webBaseUrl = "https://www.finance.example";
    public static String apiHostUrl = "https://api.finance.example";

    public static int colorOrange = Color.parseColor("#ff9600");
    public static int colorBlue = Color.parseColor("#58bdfc");
    public static int colorGreen = Color.parseColor("#63bc13");

    public static int colorDarkGray = Color.parseColor("#5a5a5a");
    public static int colorGray = Color.parseColor("#9a9a9a");
    public static int colorLightGray = Color.parseColor("#cacaca");
    public static int colorWhite = Color.parseColor("#ffffff");

    public static int colorRed = Color.parseColor("#fc3732");
    public static int colorMint = Color.parseColor("#32fc7e");

    /**
     * Reads the status_bar_height field of the platform's internal dimen class by reflection to
     * get a resource id, then resolves it to pixels. Any exception is printed, and the fixed 38 is
     * returned instead.
     */
    public static int getStatusBarHeight(Context context){
        int statusBarHeight = 38;

        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    public static int getScreenWidth(Context context){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }
    public static int getScreenHeight(Context context){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Adding 0.5 before the int cast rounds to nearest, e.g. 10dp at density 1.5 gives 15.5 and so
     * 15 px.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static String getDeviceInfo()
    {
        return String.format("Model: %s(%s, %s)", Build.MODEL, Build.VERSION.SDK, Build.VERSION.RELEASE);
    }

    public static boolean isDigits(String text){
        Pattern pattern = Pattern.compile("^[\\d]+$");
        return pattern.matcher(text).matches();
    }

    /**
     * Null or empty returns false; otherwise the text must be 11 digits: a 1, then one of 3, 4, 5,
     * 7 or 8, then nine more.
     */
    public static boolean isPhoneNumber(String phone){
        if(TextUtils.isEmpty(phone))return false;
        return phone.matches("[1][34578]\\d{9}");
    }

    public static boolean isIdCardNumber(String idCard){
        // Accepts 15 digits, 18 digits, or 17 digits followed by X or x.
        Pattern pattern = Pattern.compile("^(\\d{15}$|^\\d{18}$|^\\d{17}(\\d|X|x))$");
        return pattern.matcher(idCard).matches();
    }

    public static String urlEncode(String text){
        String s = "";
        try {
            // URLEncoder form-encodes spaces as +, and the last replace turns them back into
            // spaces; a literal + was already escaped, so it is unaffected. On failure s stays
            // empty.
            s = URLEncoder.encode(text, "utf-8").replace("*", "*").replace("~", "~").replace("+", " ");
        } catch (Exception e) {
        }
        return s;
    }

    public static String urlDecode(String text){
        String s = "";
        try {
            s = URLDecoder.decode(text, "utf-8");
        } catch (Exception e) {
        }
        return s;
    }

    public static String getRepayTypeName(int repayType)
    {
        String repayName="";
        switch(repayType)
        {
            case 1:repayName = "先息后本";break;
            case 2:repayName = "等额平息";break;
            case 3:repayName = "等额本息";break;
            case 4:repayName = "等额本金";break;
            case 5:repayName = "一次性还款";break;
            // Codes 1 to 5 map to fixed names; any other code comes back as its digits, e.g. 7
            // gives "7".
            default:repayName = ""+repayType;break;
        }
        return repayName;
    }

    public static String formatMoney(double value)
    {
        // At 10000 or more the value is shown in units of ten thousand with 万元, e.g. 25000 gives
        // "2.5万元"; below that 9999.5 gives "9999.5元".
        String s = String.format("%s%s", formatDecimal((value>=10000)?value/10000:value), (value>=10000)?"万元":"元");
        return s;
    }

    public static String formatDecimal(double value) {
        DecimalFormat df = new DecimalFormat();
        // Keeps at most two decimals and drops trailing zeros, so 3.0 gives "3" and 2.456 gives
        // "2.46".
        String style = "0.##";
        df.applyPattern(style);// 保留两位小数
        return df.format(value);
    }

    /**
     * Returns the interest for the zero-based period, cut to whole cents in every type but 3;
     * unknown types return 0. Types 1 and 2 charge a month on the full amount, e.g. 10000 at 12%
     * gives 100.00.
     */
    public static double computePeriodRepayment(double loanAmount, int repayType, int period, int periodCount, double annualRate)
    {
        double monthlyRate = 0;
        double periodAmount=0;
        double leftAmount = 0;

        switch(repayType)
        {
            case 1://先息后本
                periodAmount = Math.floor(annualRate/100 /12 * loanAmount*100)/100;
                break;
            case 2://等额平息
                periodAmount = Math.floor(annualRate/100 / 12 * loanAmount*100)/100;
                break;
            case 3://等额本息
                // With 10000, 12% and two periods, period 0 gives 100 and period 1 about 50.25.
                monthlyRate = annualRate/100 / 12;
                // Interest of period index k (from 0): P*i*((1+i)^n - (1+i)^k) / ((1+i)^n - 1).
                leftAmount = (Math.pow((1 + monthlyRate), periodCount) - Math.pow((1 + monthlyRate), period)) / (Math.pow((monthlyRate + 1), periodCount) - 1);
                periodAmount = loanAmount * monthlyRate * leftAmount;
                break;
            case 4://等额本金
                // Principal repaid so far is the per-period share cut to cents, times period. With
                // 10000, 12% and three periods, period 1 leaves 6666.67 and gives 66.66.
                leftAmount = Math.floor(loanAmount/periodCount*100)/100 * period;
                periodAmount = annualRate/100 /12 * (loanAmount - leftAmount);
                periodAmount = Math.floor( periodAmount*100)/100;
                break;
            case 5://一次性还款
                // Uses a 360-day year times periodCount, e.g. 10000 at 36% with periodCount 30
                // gives 300.00.
                periodAmount = Math.floor(annualRate/100/360 * loanAmount * periodCount*100)/100;
                break;
            default:break;
        }

        return periodAmount;
    }

    /**
     * Sums periods 0 to periodCount-1, so a periodCount of zero or less returns 0. Type 5 stops
     * after one call, since that case covers the whole term.
     */
    public static double computeTotalRepayment(double loanAmount, int repayType, int periodCount, double annualRate)
    {
        double d = 0;
        for(int i=0; i<periodCount; i++){
            d += computePeriodRepayment(loanAmount, repayType, i, periodCount, annualRate);
            if(repayType==5)break;
        }
        return d;
    }
}
