// Stands for glide's Options (no option is read here).
package app.load;

public class LoadOptions {
}
