// Stand-in (stubs/) for the platform's SM2Util: SM2 on BouncyCastle, the ciphertext as hex, with the key pair of
// the private key SM2.PrivateKey in frame-config.properties.
package com.quaralia.core.utils.security.crypto.sm.sm2;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.util.encoders.Hex;

import com.quaralia.basic.bizlogic.sysconf.systemparameters.service.FrameConfigService9;

public class SM2Util
{
    private static final X9ECParameters CURVE = GMNamedCurves.getByName("sm2p256v1");
    private static final ECDomainParameters DOMAIN = new ECDomainParameters(CURVE.getCurve(), CURVE.getG(),
            CURVE.getN());

    private BigInteger privateKey = new BigInteger(
            new FrameConfigService9().getFrameConfigValue("SM2.PrivateKey"), 16);

    public String encrypt(String data)
            throws InvalidCipherTextException
    {
        SM2Engine engine = new SM2Engine();
        engine.init(true, new ParametersWithRandom(
                new ECPublicKeyParameters(DOMAIN.getG().multiply(privateKey).normalize(), DOMAIN), new SecureRandom()));
        byte[] in = data.getBytes(StandardCharsets.UTF_8);
        return Hex.toHexString(engine.processBlock(in, 0, in.length));
    }

    public String decrypt(String data)
            throws InvalidCipherTextException
    {
        SM2Engine engine = new SM2Engine();
        engine.init(false, new ECPrivateKeyParameters(privateKey, DOMAIN));
        byte[] in = Hex.decode(data);
        return new String(engine.processBlock(in, 0, in.length), StandardCharsets.UTF_8);
    }
}
