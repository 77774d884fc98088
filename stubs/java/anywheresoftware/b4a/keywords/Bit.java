// Stand-in for the generated code's bitwise keywords.
package anywheresoftware.b4a.keywords;

/**
 * This stub keeps only Or; B4A's Bit also has And, Xor, Not and the shifts.
 */
public class Bit {
	public static int Or(int a, int b) {
		return a | b;
	}
}
