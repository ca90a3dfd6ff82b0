package unnamed;

public interface e4 {
}
