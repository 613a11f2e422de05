//Stand-in for the game's block state property: a block's state starts with its first value
package net.minecraft.state;

public abstract class Property<T>
{
    final T firstValue;

    Property(T firstValue) {
        this.firstValue = firstValue;
    }
}
