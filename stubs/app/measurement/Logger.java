// Stand-in for GMS measurement's logger: loggable at or above the level set (3 is DEBUG).
package app.measurement;

public class Logger {
    public int level = 4;

    public boolean isLoggable(int level) {
        return level >= this.level;
    }
}
