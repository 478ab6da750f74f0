/*
 * Declares a static message-setup method whose body performs no work.
 */
package me.DalroNo.Infected.Configs;

public class Messages 
{
	public static void createMessages()
	{
	}
}
