package cc.orange.utils;

/**
 * RomUtils.getRomType() 的缓存，-1 表示还没查过
 */
public class RomTypeCache {
    public static int type = -1;
}
