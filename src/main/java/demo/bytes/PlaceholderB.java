package demo.bytes;

// 占位类
public class PlaceholderB {

}
