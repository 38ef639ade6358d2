// Stand-in for Material's MaterialCalendar selector toggle (package-private there): the shown
// selector (y0: 1 day grid, 2 year list) and X(int), which switches to the given one.
package X3;

public class k_2 {
    public int y0 = 1;

    public void X(int selector) {
        y0 = selector;
    }
}
