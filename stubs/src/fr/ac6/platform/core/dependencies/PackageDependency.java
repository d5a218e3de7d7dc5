/*
 * Stand-in for the platform plug-in fr.ac6.platform, which can't be had here.
 */
package fr.ac6.platform.core.dependencies;

/**
 * Dependency onto the package name, needed at the given time (type), such as "buildtime"
 */
public record PackageDependency(String type, String name) implements IPackageDependency {
}
