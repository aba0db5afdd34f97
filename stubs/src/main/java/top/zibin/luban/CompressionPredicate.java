// Stand-in for Luban (top.zibin.luban), which no registry here serves.
package top.zibin.luban;

/** apply(path) false: the file is handed back as it is. */
public interface CompressionPredicate {
    boolean apply(String path);
}
