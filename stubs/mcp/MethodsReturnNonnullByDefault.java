//Stand-in for the game's annotation that marks a type's methods as returning no null
package mcp;

public @interface MethodsReturnNonnullByDefault
{
}
