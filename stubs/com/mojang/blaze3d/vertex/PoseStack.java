// Stand-in for Minecraft 1.20.1's com.mojang.blaze3d.vertex.PoseStack: a real matrix stack over JOML.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poseStack = new ArrayDeque<>();

    public PoseStack() {
        poseStack.add(new Pose(new Matrix4f(), new Matrix3f()));
    }

    public void m_85837_(double x, double y, double z) {
        last().pose.translate((float) x, (float) y, (float) z);
    }

    public void m_85841_(float x, float y, float z) {
        Pose pose = last();
        pose.pose.scale(x, y, z);
        if (x == y && y == z) {
            if (x > 0.0F) {
                return;
            }
            pose.normal.scale(-1.0F);
        }
        float f = 1.0F / x, f1 = 1.0F / y, f2 = 1.0F / z;
        float f3 = (float) (1.0 / Math.cbrt(f * f1 * f2));
        pose.normal.scale(f3 * f, f3 * f1, f3 * f2);
    }

    public void m_252781_(Quaternionf quaternion) {
        Pose pose = last();
        pose.pose.rotate(quaternion);
        pose.normal.rotate(quaternion);
    }

    public void m_252931_(Matrix4f matrix) {
        last().pose.mul(matrix);
    }

    public void m_85836_() {
        Pose pose = last();
        poseStack.addLast(new Pose(new Matrix4f(pose.pose), new Matrix3f(pose.normal)));
    }

    public void m_85849_() {
        poseStack.removeLast();
    }

    public Pose last() {
        return poseStack.getLast();
    }

    public record Pose(Matrix4f pose, Matrix3f normal) {
    }
}
