abstract sig Profile { priorProfile, nextProfile: lone Profile }
one sig pWork, pHome extends Profile {}
fact { priorProfile = pHome->pWork and nextProfile = pWork->pHome }
run {}
