package unnamed;

public final class vm {
}
