// Stand-in for the runtime's activity interface: what the activity shell offers to the runtime.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
