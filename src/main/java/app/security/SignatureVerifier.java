/*
 * Checks the app's signing certificate and stops the process through System.exit when it does not
 * match. readSignature returns the first signature as a char string. It returns empty when the
 * PackageManager's inner mPM object is a dynamic proxy, the application class is not
 * StickerApplication, a superclass name contains "Killer", or the lookup throws. verifySignature
 * compares a 31-character window starting at index 604 with an expected string.
 */
package app.security;

import kotlin.jvm.internal.Intrinsics;

import kotlin.random.RandomKt;
import kotlin.random.Random;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;


import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * アプリ署名の検証クラス
 */
public final class SignatureVerifier {
	// 比較範囲の決定に使う乱数(現在時刻をシードにする)
	public static final Random seed = RandomKt.Random(System.currentTimeMillis());

	// 検証失敗時に呼ばれ、戻らない
    public static void haltProcess() {
    	// The throw is reached only if exit returns.
    	System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
	
	public static String readSignature(@NonNull Context context) {
		try {
			// Reads the private mPM field by reflection; if the field is absent, the exception is
			// printed and the proxy check is skipped.
			final Field f = context.getPackageManager().getClass().getDeclaredField("mPM");
			f.setAccessible(true);
			final Class<?> cls = f.get(context.getPackageManager()).getClass();
			// PackageManager がプロキシに差し替えられていれば空を返す
			if (Proxy.isProxyClass(cls)) {
				return "";
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		try {
			Context appContext = context.getApplicationContext();
			if (Intrinsics.areEqual(appContext.getClass().getSimpleName(), "StickerApplication")) {
				// Application までの継承を辿り、名前に "Killer" を含むクラスがあれば空を返す
				Class<?> cls = appContext.getClass().getSuperclass();
				while (cls != null && !Intrinsics.areEqual(cls.getName(), "android.app.Application")) {
					if (StringsKt.contains(cls.getName(), "Killer", false)) {
						return "";
					}

					cls = cls.getSuperclass();
				}
				
				// Only the first entry of signatures is used.
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
				return packageInfo.signatures[0].toCharsString();
			} else {
				return "";
			}
		} catch (Exception e) {
			// An empty result makes substring(604, 635) in verifySignature throw, which then halts
			// the process.
			return "";
		}
	}

	public static void verifySignature(@NonNull Context context) {
		try {
			// 署名文字列の 604〜635 文字目を期待値と比較する
			final byte[] chars = readSignature(context).substring(604,635).getBytes(Charsets.UTF_8);
			final byte[] actual = "10300e06035504031307416e64726f6".getBytes(Charsets.UTF_8);
			// The parity of the current millisecond picks between a partial random-length check
			// and a full comparison.
			if (System.currentTimeMillis() % 2 == 0){
				// 先頭からランダムな長さだけ比較する
				int len = chars.length / 2;
				// len is 31 / 2 = 15, so limit falls in 0 to 14 and the loop compares the first 1
				// to 15 bytes.
				int limit = seed.nextInt(0, len);
				int result = 0x08000000;
				for (int i = 0; i <= limit; i++) {
					if (chars[i] != actual[i]) {
						result = 0x00000010; // 16
						break;
					}
				}
				// result keeps 0x08000000 only when every compared byte matched, so the XOR is 0
				// and the process continues; a mismatch sets 16 and halts.
				if ((result ^ 0x08000000) != 0) {
					haltProcess();
				}
			}
			else{
				// Compares all 31 bytes; any difference halts.
				if (!Arrays.equals(actual, chars)) {
					haltProcess();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, including a short or empty signature string, halts the process.
			haltProcess();
		}
	}
}
